/*
 * One Retrofit call that posts a string map as the body to api/{projectId}/store/, with projectId
 * filled into the path.
 */
package com.zenvitec.booster.internal.library.sentrylight.network

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface SentryAPI {
    @POST("api/{projectId}/store/")
    fun sendEvent(@Path("projectId") projectId: String, @Body event: Map<String, String>): Call<Unit>
}

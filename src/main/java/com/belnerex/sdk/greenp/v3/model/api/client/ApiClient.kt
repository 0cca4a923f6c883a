/*
 * Process-wide holder of the single GreenpService that all offerwall calls go through.
 */
package com.belnerex.sdk.greenp.v3.model.api.client

import android.os.Handler
import android.os.Looper
import com.belnerex.sdk.greenp.v3.model.api.config.GreenpApiConfig
import com.belnerex.sdk.greenp.v3.model.api.service.GreenpService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    private var url: String? = null
    private lateinit var service: GreenpService

    // Built on first use, and again when GreenpApiConfig.baseUrl has changed.
    val greenpService: GreenpService
        @Synchronized get() {
            // url starts null and never equals a String baseUrl, so the first read always builds
            // before the lateinit service is read; @Synchronized stops two threads building at
            // once, and every callback is posted to the main looper.
            if (url != GreenpApiConfig.baseUrl) {
                url = GreenpApiConfig.baseUrl
                service = Retrofit.Builder()
                    .baseUrl(GreenpApiConfig.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(GreenpService::class.java)
            }
            return service
        }
}

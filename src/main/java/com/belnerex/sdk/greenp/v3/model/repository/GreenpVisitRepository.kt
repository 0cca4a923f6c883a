/*
 * Posts a visit report; with a null callback, a default one drops every HTTP reply, errors
 * included, and logs only transport failures through GLog.
 */
package com.belnerex.sdk.greenp.v3.model.repository

import com.belnerex.sdk.greenp.v3.model.api.request.AdStatusParam
import com.belnerex.sdk.greenp.v3.model.api.service.GreenpService
import com.belnerex.sdk.greenp.v3.model.util.GLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GreenpVisitRepository(private val service: GreenpService) {
    fun sendVisit(param: AdStatusParam, callback: Callback<Unit>?) {
        service.sendVisit(param).enqueue(callback ?: object : Callback<Unit> {
            override fun onResponse(call: Call<Unit>, response: Response<Unit>) = Unit

            override fun onFailure(call: Call<Unit>, t: Throwable) {
                GLog.e("visit failed : ${t.message}")
            }
        })
    }
}

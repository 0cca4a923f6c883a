/*
 * Retrofit interface for the offerwall server: GET calls carry app code and user key as query
 * parameters, POST calls send a Gson-encoded body, and the Call<Unit> posts return no data to the
 * caller.
 */
package com.belnerex.sdk.greenp.v3.model.api.service

import com.belnerex.sdk.greenp.v3.model.api.request.AdStatusParam
import com.belnerex.sdk.greenp.v3.model.api.request.InquiryParam
import com.belnerex.sdk.greenp.v3.model.entity.GreenpHistory
import com.belnerex.sdk.greenp.v3.model.entity.GreenpOffer
import com.belnerex.sdk.greenp.v3.model.entity.GreenpSetting
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GreenpService {
    /**
     * Paths have no leading slash, so they resolve under the base URL's path, which Retrofit
     * requires to end with a slash.
     */
    @GET("offerwall/setting")
    fun getSetting(@Query("appCode") appCode: String, @Query("userKey") userKey: String): Call<GreenpSetting>

    @GET("offerwall/offers")
    fun getOffers(@Query("appCode") appCode: String): Call<List<GreenpOffer>>

    @POST("offerwall/visit")
    fun sendVisit(@Body param: AdStatusParam): Call<Unit>

    @GET("offerwall/mypage")
    fun getHistory(@Query("appCode") appCode: String, @Query("userKey") userKey: String): Call<List<GreenpHistory>>

    @POST("offerwall/inquiry")
    fun sendInquiry(@Body param: InquiryParam): Call<Unit>
}

/*
 * Starts an offerwall group for an app code. initialize fetches the setting and, on success,
 * records code, user key and setting in the shared GreenpGroup, stores an OfferwallBuilder, starts
 * UAd preloading and calls onSuccess; any failure reaches onFailed instead. getOfferwallBuilder
 * returns null until the first successful initialize, and both callbacks run on the main thread
 * through ApiClient's executor.
 */
package com.belnerex.sdk.greenp.v3

import android.content.Context
import com.belnerex.sdk.greenp.v3.model.api.client.ApiClient
import com.belnerex.sdk.greenp.v3.model.entity.GreenpGroup
import com.belnerex.sdk.greenp.v3.model.entity.GreenpSetting
import com.belnerex.sdk.greenp.v3.model.error.GreenpError
import com.belnerex.sdk.greenp.v3.uad.UAdPreLoad
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GreenpRewardConvert {
    interface OnRewardListener {
        fun onSuccess(code: String)
        fun onFailed(error: GreenpError)
    }

    companion object {
        private var builder: OfferwallBuilder? = null

        fun initialize(context: Context, code: String, userKey: String, listener: OnRewardListener) {
            ApiClient.greenpService.getSetting(code, userKey).enqueue(object : Callback<GreenpSetting> {
                override fun onResponse(call: Call<GreenpSetting>, response: Response<GreenpSetting>) {
                    val setting = response.body()
                    // Any non-2xx reply lands here; a 2xx with no body does too, where errorBody
                    // is null, the !! throw is caught and the reason becomes "HTTP 200".
                    if (setting == null) {
                        // The server's reason comes as {"message": ...}.
                        val reason = runCatching { JSONObject(response.errorBody()!!.string()).getString("message") }
                            .getOrElse { "HTTP ${response.code()}" }
                        listener.onFailed(GreenpError(reason))
                        return
                    }
                    val group = GreenpGroup.getInstanceByCode(code)
                    group.groupInfo.appCode = code
                    group.groupInfo.appUniqKey = userKey
                    group.greenpSetting = setting
                    // Built only after appUniqKey is stored, since getOfferwallInstanceBuilder
                    // reads the key back from the group.
                    builder = getOfferwallInstanceBuilder(code)
                    UAdPreLoad.start(context, group)
                    listener.onSuccess(code)
                }

                override fun onFailure(call: Call<GreenpSetting>, t: Throwable) {
                    listener.onFailed(GreenpError(t.toString()))
                }
            })
        }

        fun getOfferwallBuilder(): OfferwallBuilder? = builder

        fun getOfferwallInstanceBuilder(code: String): OfferwallBuilder =
            OfferwallBuilder(code).apply { setAppUniqKey(GreenpGroup.getInstanceByCode(code).groupInfo.appUniqKey) }
    }
}

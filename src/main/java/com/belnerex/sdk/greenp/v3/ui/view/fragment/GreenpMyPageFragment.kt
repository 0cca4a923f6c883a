/*
 * History screen: shows the group's user key and appends one row per reward record fetched for the
 * app code and that key.
 */
package com.belnerex.sdk.greenp.v3.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.belnerex.sdk.greenp.R
import com.belnerex.sdk.greenp.v3.model.api.client.ApiClient
import com.belnerex.sdk.greenp.v3.model.entity.GreenpGroup
import com.belnerex.sdk.greenp.v3.model.entity.GreenpHistory
import com.belnerex.sdk.greenp.v3.model.util.GLog
import com.belnerex.sdk.greenp.v3.model.util.GreenpArgument
import com.belnerex.sdk.greenp.v3.ui.view.GreenpTextView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GreenpMyPageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_greenp_mypage, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a group code neither key nor history is shown.
        val code = arguments?.getString(GreenpArgument.ARG_GROUP_CODE.name) ?: return
        // Read from the shared group, so empty unless initialize stored a key for this code.
        val userKey = GreenpGroup.getInstanceByCode(code).groupInfo.appUniqKey
        view.findViewById<GreenpTextView>(R.id.tv_g_user_key).text = userKey
        val list = view.findViewById<LinearLayout>(R.id.g_history_list)
        ApiClient.greenpService.getHistory(code, userKey).enqueue(object : Callback<List<GreenpHistory>> {
            override fun onResponse(call: Call<List<GreenpHistory>>, response: Response<List<GreenpHistory>>) {
                // A non-2xx reply has a null body and adds nothing; rows keep server order as
                // date, name, then reward, e.g. ending Quiz   +50P.
                response.body()?.forEach {
                    list.addView(GreenpTextView(view.context).apply { text = "${it.date}   ${it.name}   +${it.reward}P" })
                }
            }

            override fun onFailure(call: Call<List<GreenpHistory>>, t: Throwable) {
                // Transport failures only reach the log, leaving the list empty.
                GLog.e("history failed : ${t.message}")
            }
        })
    }
}

/*
 * Inquiry form: the send button requires a message, posts it with the group's app code, user key
 * and the email through ApiClient, and shows a toast for the outcome.
 */
package com.belnerex.sdk.greenp.v3.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.belnerex.sdk.greenp.R
import com.belnerex.sdk.greenp.v3.model.api.client.ApiClient
import com.belnerex.sdk.greenp.v3.model.api.request.InquiryParam
import com.belnerex.sdk.greenp.v3.model.entity.GreenpGroup
import com.belnerex.sdk.greenp.v3.model.util.GreenpArgument
import com.belnerex.sdk.greenp.v3.ui.view.GreenpEditText
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GreenpCsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_greenp_cs, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a group code the send button gets no listener.
        val code = arguments?.getString(GreenpArgument.ARG_GROUP_CODE.name) ?: return
        // userKey is read once when the view is created, empty if initialize never stored one.
        val userKey = GreenpGroup.getInstanceByCode(code).groupInfo.appUniqKey
        val email = view.findViewById<GreenpEditText>(R.id.et_g_email)
        val message = view.findViewById<GreenpEditText>(R.id.et_g_message)
        // Toasts use the view's context; the callbacks calling this run on the main thread.
        fun toast(text: String) = Toast.makeText(view.context, text, Toast.LENGTH_SHORT).show()
        view.findViewById<View>(R.id.btn_g_send).setOnClickListener {
            // Only the message is trimmed and required; the email goes as typed, even empty.
            val text = message.text.toString().trim()
            if (text.isEmpty()) {
                toast("문의 내용을 입력해 주세요.")
                return@setOnClickListener
            }
            ApiClient.greenpService.sendInquiry(InquiryParam(code, userKey, email.text.toString(), text)).enqueue(object : Callback<Unit> {
                override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                    // Clears the message only on a 2xx reply, so after an HTTP error or network
                    // failure the text stays for a resend.
                    if (response.isSuccessful) message.setCustomText("")
                    toast(if (response.isSuccessful) "문의가 접수되었습니다." else "문의를 보내지 못했습니다.")
                }

                override fun onFailure(call: Call<Unit>, t: Throwable) {
                    toast("문의를 보내지 못했습니다.")
                }
            })
        }
    }
}

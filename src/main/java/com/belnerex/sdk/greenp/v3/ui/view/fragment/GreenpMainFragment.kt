/*
 * Offerwall main list. It moves the group's preloaded native ad views into the list, tints the
 * my-page and CS buttons and makes them open GreenpExtraActivity with the group code and a type
 * code, then fetches offers and appends one row per offer after the ads.
 */
package com.belnerex.sdk.greenp.v3.ui.view.fragment

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.belnerex.sdk.greenp.R
import com.belnerex.sdk.greenp.v3.model.api.client.ApiClient
import com.belnerex.sdk.greenp.v3.model.entity.GreenpGroup
import com.belnerex.sdk.greenp.v3.model.entity.GreenpOffer
import com.belnerex.sdk.greenp.v3.model.util.GLog
import com.belnerex.sdk.greenp.v3.model.util.GreenpArgument
import com.belnerex.sdk.greenp.v3.ui.SizeManager
import com.belnerex.sdk.greenp.v3.ui.view.GreenpTextView
import com.belnerex.sdk.greenp.v3.ui.view.activity.GreenpExtraActivity
import com.belnerex.sdk.greenp.v3.ui.view.activity.GreenpExtraActivity.ExtraType
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GreenpMainFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_greenp_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a group code the wall stays empty.
        val code = arguments?.getString(GreenpArgument.ARG_GROUP_CODE.name) ?: return
        val group = GreenpGroup.getInstanceByCode(code)
        val list = view.findViewById<LinearLayout>(R.id.g_main_list)
        // Each ad view is detached from its earlier parent first, since the same preloaded views
        // are reused every time this view is created; nativeAds stays empty until the native relay
        // completes.
        group.uAdPreLoad?.nativeAds?.forEach {
            (it.parent as? ViewGroup)?.removeView(it)
            list.addView(it)
        }
        for ((id, type) in listOf(R.id.btn_g_mypage to ExtraType.MY_PAGE, R.id.btn_g_cs to ExtraType.CS)) {
            view.findViewById<View>(id).apply {
                // Tinted only once the setting has loaded; parseColor throws on a malformed
                // btnColor.
                group.greenpSetting?.wallData?.let { backgroundTintList = ColorStateList.valueOf(Color.parseColor(it.btnColor)) }
                setOnClickListener {
                    startActivity(Intent(context, GreenpExtraActivity::class.java)
                        .putExtra(GreenpArgument.ARG_GROUP_CODE.name, code)
                        .putExtra("type", type.code))
                }
            }
        }
        ApiClient.greenpService.getOffers(code).enqueue(object : Callback<List<GreenpOffer>> {
            override fun onResponse(call: Call<List<GreenpOffer>>, response: Response<List<GreenpOffer>>) {
                // A non-2xx reply has a null body and adds nothing; offers append in server order,
                // e.g. name Quiz with reward 50 reads Quiz   +50P.
                response.body()?.forEach { offer ->
                    list.addView(GreenpTextView(view.context).apply {
                        text = "${offer.name}   +${offer.reward}P"
                        // 14dp in pixels, e.g. 42 at density 3.0.
                        val pad = SizeManager.dpToPx(14f).toInt()
                        setPadding(pad, pad, pad, pad)
                        setBackgroundResource(R.color.gr_background_ad_item)
                        setTextColor(Color.WHITE)
                        // startActivity throws ActivityNotFoundException when no app handles the
                        // link.
                        setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(offer.link))) }
                    })
                }
            }

            override fun onFailure(call: Call<List<GreenpOffer>>, t: Throwable) {
                // Transport failures only reach the log; the list keeps just the ad views.
                GLog.e("offers failed : ${t.message}")
            }
        })
    }
}

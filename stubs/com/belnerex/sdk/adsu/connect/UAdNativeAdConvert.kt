// Stands in for the UAd ad SDK's native ad convert (that SDK can't be had here). A load answers with
// an empty ad view; attachAdView fills the app's layout in it with this ad, named by code and load.
package com.belnerex.sdk.adsu.connect

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

class UAdNativeAdConvert(private val context: Context) {
    private lateinit var reflection: Any
    private lateinit var adCode: String
    private val adView = FrameLayout(context)
    private var number = 0

    fun initReflection(reflection: Any, adCode: String) {
        this.reflection = reflection
        this.adCode = adCode
    }

    fun load() {
        if (adCode.isEmpty()) return answer(reflection, "onFailed", String::class.java, "no ad for an empty ad code")
        number = ++loads
        answer(reflection, "onReceive", View::class.java, adView)
    }

    fun attachAdView(layoutId: Int, mediaId: Int, headlineId: Int, bodyTextId: Int, iconId: Int, callToActionId: Int, priceId: Int) {
        val ad = LayoutInflater.from(context).inflate(layoutId, adView, true)
        val name = "$adCode ad $number"
        ad.findViewById<TextView>(headlineId).text = name
        ad.findViewById<TextView>(bodyTextId).text = "All about $name"
        ad.findViewById<TextView>(callToActionId).text = "Open $name"
        ad.findViewById<TextView>(priceId).text = "${number * 100} P"
        ad.findViewById<ImageView>(mediaId).setImageDrawable(ColorDrawable(0xFF80CBC4.toInt()))
        ad.findViewById<ImageView>(iconId).setImageDrawable(ColorDrawable(0xFF00796B.toInt()))
    }

    private companion object {
        var loads = 0
    }
}

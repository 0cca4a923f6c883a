// Stands in for the UAd ad SDK's banner convert (that SDK can't be had here). It answers through
// the private methods of the object handed to initReflection; an empty ad code finds no ad.
package com.belnerex.sdk.adsu.connect

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belnerex.sdk.adsu.util.BannerSize

/** Answers later on the main thread, as a network's answer would. */
internal fun answer(to: Any, name: String, type: Class<*>, arg: Any) {
    Handler(Looper.getMainLooper()).post {
        to.javaClass.getDeclaredMethod(name, type).apply { isAccessible = true }.invoke(to, arg)
    }
}

class UAdBannerConvert(private val context: Context) {
    private lateinit var reflection: Any
    private lateinit var adCode: String
    private var size = BannerSize.SIZE_320X50

    fun initReflection(reflection: Any, adCode: String) {
        this.reflection = reflection
        this.adCode = adCode
    }

    fun setSize(size: BannerSize) {
        this.size = size
    }

    fun load() {
        if (adCode.isEmpty()) return answer(reflection, "onFailed", String::class.java, "no ad for an empty ad code")
        val dp = context.resources.displayMetrics.density
        val view = TextView(context).apply {
            text = "Ad $adCode"
            setBackgroundColor(0xFFFFE082.toInt())
            layoutParams = ViewGroup.LayoutParams((size.width * dp).toInt(), (size.height * dp).toInt())
        }
        answer(reflection, "onReceive", View::class.java, view)
    }
}

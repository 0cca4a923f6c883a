/*
 * Preloads a group's UAd ads after initialize. start attaches a new UAdPreLoad to the group, then
 * loads a banner of the UAD_ENUM_300X250 size into splashBanner when a banner code is set, and
 * runs the native relay into nativeAds when a native code is set. Both fields fill later through
 * callbacks, so readers such as GreenpMainFragment see only what has arrived.
 */
package com.belnerex.sdk.greenp.v3.uad

import android.content.Context
import android.view.View
import com.belnerex.sdk.greenp.R
import com.belnerex.sdk.greenp.v3.connect.ModuleFactor
import com.belnerex.sdk.greenp.v3.connect.ObjType
import com.belnerex.sdk.greenp.v3.connect.ParamAction
import com.belnerex.sdk.greenp.v3.connect.ReflectionObject
import com.belnerex.sdk.greenp.v3.connect.ResultCallback
import com.belnerex.sdk.greenp.v3.model.entity.GreenpGroup

/** The group's UAd ads, preloaded after init when the UAd SDK is in the app. */
class UAdPreLoad {
    var splashBanner: View? = null
    var nativeAds: List<View> = emptyList()

    companion object {
        fun start(context: Context, group: GreenpGroup) {
            // Without the banner class nothing is attached, so group.uAdPreLoad keeps its earlier
            // value and native ads are skipped as well.
            val banner = ReflectionObject.getClazz(ModuleFactor.UAD_OBJ_BANNER) ?: return
            val preLoad = UAdPreLoad().also { group.uAdPreLoad = it }
            val data = group.greenpSetting?.wallData
            val size = ReflectionObject.getClazz(ModuleFactor.UAD_ENUM_BANNER_SIZE)?.let {
                ReflectionObject(it, ObjType.STATE_ENUM_STANDARD, ModuleFactor.UAD_ENUM_300X250).instance
            }
            val bannerCode = data?.uAdBannerCode
            // An empty code or a missing size enum skips only the banner; native loading below
            // still runs.
            if (!bannerCode.isNullOrEmpty() && size != null) {
                uAdConvert(banner, context, bannerCode).run {
                    invokeMethod(ModuleFactor.UAD_METHOD_SET_SIZE, ParamAction().apply {
                        setType(size.javaClass)
                        setValue(size)
                    })
                    setMethodCallback(object : ResultCallback {
                        override fun onSuccess(view: View) {
                            preLoad.splashBanner = view
                        }
                    })
                    invokeMethod(ModuleFactor.UAD_METHOD_LOAD)
                }
            }
            val nativeCode = data?.uAdNativeCode
            if (!nativeCode.isNullOrEmpty()) {
                val ids = UAdNativeAdRepository.UAdNativeViewID(
                    R.layout.greenp_uad_native, R.id.greenp_uad_media, R.id.greenp_uad_headline, R.id.greenp_uad_body,
                    R.id.greenp_uad_icon, R.id.greenp_uad_cta, R.id.greenp_uad_price,
                )
                // nativeAds gets a toList snapshot taken when the relay completes.
                UAdNativeAdRepository(context).relayLoad(nativeCode, ids) { preLoad.nativeAds = it.toList() }
            }
        }
    }
}

/*
 * Drives the UAd native ad module through reflection. uAdConvert constructs the given class with a
 * Context and inits it with the ad code; relayLoad starts one load, handing UAdNativeLoadCallback
 * itself, the code, view ids and onComplete.
 */
package com.belnerex.sdk.greenp.v3.uad

import android.content.Context
import android.view.View
import com.belnerex.sdk.greenp.v3.connect.ModuleFactor
import com.belnerex.sdk.greenp.v3.connect.ObjType
import com.belnerex.sdk.greenp.v3.connect.ParamAction
import com.belnerex.sdk.greenp.v3.connect.ReflectionObject
import java.util.concurrent.LinkedBlockingQueue

/** A UAd convert for adCode, answering through the returned ReflectionObject's callbacks. */
internal fun uAdConvert(clazz: Class<*>, context: Context, adCode: String): ReflectionObject<*> {
    val convert = ReflectionObject(clazz, ObjType.STATE_INSTANCE_STANDARD, ParamAction().apply {
        setType(Context::class.java)
        setValue(context)
    })
    // Init receives the convert itself, typed as Any, plus the ad code.
    convert.invokeMethod(ModuleFactor.UAD_METHOD_INIT, ParamAction().apply {
        setType(Any::class.java, String::class.java)
        setValue(convert, adCode)
    })
    return convert
}

/** Loads native ads one after another, failed or not, LOAD_COUNT times, then hands on the queue. */
class UAdNativeAdRepository(private val context: Context) {
    /**
     * onComplete receives this same queue instance, not a copy.
     */
    val uAdsQueue = LinkedBlockingQueue<View>()
    private var attempts = 0

    fun relayLoad(adCode: String, ids: UAdNativeViewID, onComplete: (LinkedBlockingQueue<View>) -> Unit) {
        val clazz = ReflectionObject.getClazz(ModuleFactor.UAD_OBJ_NATIVE)
        // attempts++ compares the old value: with LOAD_COUNT 3, calls seeing 0, 1 and 2 start
        // loads and the call seeing 3 completes; a missing class completes at once.
        if (clazz == null || attempts++ == LOAD_COUNT) return onComplete(uAdsQueue)
        uAdConvert(clazz, context, adCode).run {
            setMethodCallback(UAdNativeLoadCallback(this, this@UAdNativeAdRepository, adCode, ids, onComplete))
            invokeMethod(ModuleFactor.UAD_METHOD_LOAD)
        }
    }

    class UAdNativeViewID(
        val layoutId: Int, val mediaId: Int, val headlineId: Int, val bodyTextId: Int,
        val iconId: Int, val callToActionId: Int, val priceId: Int,
    )

    companion object {
        const val LOAD_COUNT = 3
    }
}

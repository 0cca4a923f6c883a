/*
 * Continues a chain of native ad loads. Each result, success or failure, hands control back to
 * repository.relayLoad with the same ad code, view IDs and completion callback.
 */
package com.belnerex.sdk.greenp.v3.uad

import android.view.View
import com.belnerex.sdk.greenp.v3.connect.ModuleFactor
import com.belnerex.sdk.greenp.v3.connect.ParamAction
import com.belnerex.sdk.greenp.v3.connect.ReflectionObject
import com.belnerex.sdk.greenp.v3.connect.ResultCallback
import java.util.concurrent.LinkedBlockingQueue

internal class UAdNativeLoadCallback(
    private val uadNative: ReflectionObject<*>,
    private val repository: UAdNativeAdRepository,
    private val adCode: String,
    private val ids: UAdNativeAdRepository.UAdNativeViewID,
    private val onComplete: (LinkedBlockingQueue<View>) -> Unit,
) : ResultCallback {
    override fun onSuccess(view: View) {
        // The seven Int types and values are matched by position to the reflected method, so their
        // order must stay in step with its parameters.
        uadNative.invokeMethod(
            ModuleFactor.UAD_METHOD_ATTACH_AD_VIEW,
            ParamAction().apply {
                setType(
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                )
                setValue(
                    ids.layoutId,
                    ids.mediaId,
                    ids.headlineId,
                    ids.bodyTextId,
                    ids.iconId,
                    ids.callToActionId,
                    ids.priceId,
                )
            },
        )
        // Only successful views are queued, and the attach call runs before the view is added.
        repository.uAdsQueue.add(view)
        repository.relayLoad(adCode, ids, onComplete)
    }

    /**
     * A failure queues nothing but still continues the chain, so one failed load does not stop the
     * sequence.
     */
    override fun onFailed(msg: String) {
        repository.relayLoad(adCode, ids, onComplete)
    }
}

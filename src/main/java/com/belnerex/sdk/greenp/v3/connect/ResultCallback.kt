/*
 * Listener with empty default bodies, so implementers override only the events they need.
 */
package com.belnerex.sdk.greenp.v3.connect

import android.view.View

interface ResultCallback {
    fun onSuccess() {}
    fun onSuccess(view: View) {}
    fun onFailed(msg: String) {}
    fun onComplete() {}
    fun onClose() {}
}

/*
 * Wraps Android Log under one tag; setting the shared flag to false silences every d and e call.
 */
package com.belnerex.sdk.greenp.v3.model.util

import android.util.Log

class GLog {
    companion object {
        private const val TAG = "GREENP"
        var flag = true

        fun d(msg: String) {
            if (flag) Log.d(TAG, msg)
        }

        fun e(msg: String) {
            if (flag) Log.e(TAG, msg)
        }
    }
}

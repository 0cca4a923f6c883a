/*
 * Converts dp to pixels by system density: 14dp at 2.0 gives 28.
 */
package com.belnerex.sdk.greenp.v3.ui

import android.content.res.Resources

object SizeManager {
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}

/*
 * Holds a GreenpMainFragment set by the caller and returns it as a plain Fragment; the deprecated
 * members return an empty View or do nothing.
 */
package com.belnerex.sdk.greenp.v3.ui.banner

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.belnerex.sdk.greenp.v3.ui.view.fragment.GreenpMainFragment

class GreenpBanner(private val context: Context) {
    private lateinit var greenpFragment: GreenpMainFragment

    fun setFragment(fragment: GreenpMainFragment) {
        greenpFragment = fragment
    }

    fun getFragment(): Fragment? {
        // Returns null until setFragment has been called, instead of throwing on the unset
        // lateinit.
        return if (::greenpFragment.isInitialized) {
            greenpFragment
        } else {
            null
        }
    }

    @Deprecated("no more supported")
    fun getView(): View {
        return View(context)
    }

    @Deprecated("no more supported")
    fun showPopupBanner() = Unit
}

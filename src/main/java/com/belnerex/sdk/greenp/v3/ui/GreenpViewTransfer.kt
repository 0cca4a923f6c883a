/*
 * Puts a fragment into an activity container the first time only.
 */
package com.belnerex.sdk.greenp.v3.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object GreenpViewTransfer {
    // On re-creation the fragment manager has restored the fragment already.
    fun initActivityToFragment(savedInstanceState: Bundle?, args: Bundle, fragmentManager: FragmentManager, fragment: Fragment, containerId: Int) {
        if (savedInstanceState != null) return
        // Arguments are set before the commit so onViewCreated can read them; replace removes any
        // fragment already in containerId.
        fragment.arguments = args
        fragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }
}

/*
 * Callback receiving the switch's new state after a toggle.
 */
package com.belnerex.sdk.greenp.v3.ui.view

interface OnSwitchToggleListener {
    fun onSwitchMode(isOn: Boolean)
}

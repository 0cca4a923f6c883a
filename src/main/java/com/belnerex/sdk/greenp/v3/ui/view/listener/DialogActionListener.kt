/*
 * Receives which dialog button was pressed: true left, false right.
 */
package com.belnerex.sdk.greenp.v3.ui.view.listener

interface DialogActionListener {
    fun onConfirm(isLeft: Boolean)
}

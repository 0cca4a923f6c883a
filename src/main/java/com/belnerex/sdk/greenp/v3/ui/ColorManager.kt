/*
 * Colour helper; e.g. 0xFF000000 becomes 0xFFFFFFFF, black to white.
 */
package com.belnerex.sdk.greenp.v3.ui

object ColorManager {
    // Inverts red, green and blue; alpha stays.
    fun getColorReversal(color: Int): Int = color xor 0x00FFFFFF
}

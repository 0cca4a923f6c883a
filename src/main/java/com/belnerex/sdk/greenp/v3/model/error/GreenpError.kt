/*
 * Failure reason for listeners; toString returns the bare message.
 */
package com.belnerex.sdk.greenp.v3.model.error

class GreenpError(val message: String) {
    override fun toString() = message
}

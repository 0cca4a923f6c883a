/*
 * Shared state per app code: getInstanceByCode returns one instance per code, creating it on first
 * request, so what initialize writes is what later screens read.
 */
package com.belnerex.sdk.greenp.v3.model.entity

import com.belnerex.sdk.greenp.v3.uad.UAdPreLoad

class GreenpGroup private constructor() {
    val groupInfo = GroupInfo()
    var greenpSetting: GreenpSetting? = null
    var uAdPreLoad: UAdPreLoad? = null
    var userGreenpFontStyle = false
    var childMode = false

    companion object {
        private val groups = HashMap<String, GreenpGroup>()

        @Synchronized
        fun getInstanceByCode(code: String): GreenpGroup = groups.getOrPut(code) { GreenpGroup() }
    }
}

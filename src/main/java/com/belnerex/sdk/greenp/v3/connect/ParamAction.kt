/*
 * Carries the parameter types and argument values for one reflective call. Both setters must run
 * before either getter, since an unset lateinit field throws when read.
 */
package com.belnerex.sdk.greenp.v3.connect

class ParamAction {
    private lateinit var _classTypes : Array<out Class<*>>
    private lateinit var _classValues : Array<out Any>

    fun setType(vararg classTypes: Class<*>) {
        _classTypes = classTypes
    }

    fun setValue(vararg classValue: Any) {
        _classValues = classValue
    }

    fun getType(): Array<out Class<*>> = _classTypes

    fun getValue(): Array<out Any> = _classValues
}

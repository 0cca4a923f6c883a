/*
 * Wraps one class for reflective use. The constructor, chosen by ObjType, either looks up an enum
 * constant by name or builds an object, top-level or inner with a new enclosing instance, and
 * keeps it in instance. Later method calls, field reads and field writes by name act on that
 * instance, or statically when it stays null. Construction errors are logged and leave instance
 * null instead of throwing.
 */
package com.belnerex.sdk.greenp.v3.connect

import android.view.View
import com.belnerex.sdk.greenp.v3.model.util.GLog
import java.lang.reflect.Field

class ReflectionObject<T : Any> {

    /**
     * Null until a constructor succeeds, and always null for the static types, so reflective calls
     * then pass a null receiver and reach only static members.
     */
    var instance: Any? = null
        private set
    private val clazz: Class<T>
    private val type: ObjType
    private val param: ParamAction?
    private val outerParam: ParamAction?

    private var resultListener: ResultCallback? = null

    /**
     * Only STATE_ENUM_STANDARD sets anything here. For example, a class with a constant
     * SIZE_320X50 and enumName "SIZE_320X50" stores that constant.
     */
    constructor(clazz: Class<T>, type: ObjType, enumName: String) {
        this.clazz = clazz
        this.type = type
        this.param = null
        this.outerParam = null

        when (this.type) {
            ObjType.STATE_ENUM_STANDARD -> {
                try {
                    // For a class that is not an enum, enumConstants is null and the call throws
                    // into the catch. A name that matches no constant gives null without any log.
                    val enum = clazz.enumConstants.find {
                        (it as Enum<*>).name == enumName
                    }
                    instance = enum
                } catch (error: Exception) {
                    error.printStackTrace()
                    GLog.e("Enum Reflection instance Error : ${error.message}")
                }
            }
            else -> {
            }
        }
    }

    /**
     * With no ParamAction, the no-argument constructor is used.
     */
    constructor(
        clazz: Class<T>,
        type: ObjType,
        param: ParamAction? = null,
        outerParam: ParamAction? = null
    ) {
        this.clazz = clazz
        this.type = type
        this.param = param
        this.outerParam = outerParam

        when (this.type) {
            ObjType.STATE_INSTANCE_STANDARD -> {
                try {
                    // getType picks the constructor overload and getValue gives the arguments in
                    // the same order. A count or type mismatch ends in the catch with instance
                    // null.
                    instance = if (param != null) {
                        clazz.getDeclaredConstructor(*param.getType()).newInstance(*param.getValue())
                    } else {
                        clazz.getDeclaredConstructor().newInstance()
                    }
                } catch (error: Exception) {
                    GLog.e("reflection unReady! : ${error.message}")
                }
            }
            // Nothing is constructed, so later calls run with a null receiver.
            ObjType.STATE_STATIC_STANDARD -> {
                // nothing
            }
            ObjType.STATE_INSTANCE_INNER -> {
                try {
                    // For a class that is not nested, enclosingClass is null and the lookup below
                    // throws into the catch.
                    val outerClass = clazz.enclosingClass
                    // If outerParam is null, this block is skipped and instance stays null with
                    // nothing logged.
                    outerParam?.let {
                        // the inner class constructor takes the enclosing instance first
                        val customOuterInstance =
                            outerClass.getDeclaredConstructor(*outerParam.getType()).newInstance(*outerParam.getValue())

                        // For example, param types (String) look up (outerClass, String) and pass
                        // (customOuterInstance, value).
                        instance = if (param != null) {
                            val constructor =
                                clazz.getDeclaredConstructor(outerClass, *param.getType())
                            constructor.newInstance(customOuterInstance, *param.getValue())
                        } else {
                            val innerConstructor = clazz.getDeclaredConstructor(outerClass)
                            innerConstructor.newInstance(customOuterInstance)
                        }
                    }
                } catch (error: Exception) {
                    GLog.e("reflection unReady! : ${error.message}")
                }
            }
            ObjType.STATE_STATIC_INNER -> {
                // nothing
            }
            else -> {
            }
        }
    }

    companion object {
        /**
         * Returns null instead of throwing when Class.forName cannot load the name, so callers
         * must check it before building a ReflectionObject.
         */
        fun getClazz(name: String): Class<*>? {
            var foundClass: Class<*>? = null
            try {
                foundClass = Class.forName(name)
            } catch (error: Exception) {
                GLog.e("reflection class ${error.message}")
            }
            return foundClass
        }
    }

    /**
     * getPackage can return null, and an empty string is returned then.
     */
    fun getPackage(): String = clazz.getPackage()?.name ?: ""
    fun getClassName(): String = clazz.simpleName
    fun getFullPath(): String = clazz.name


    /**
     * Sees only fields declared on clazz itself, not inherited ones. It returns the field on
     * success and null after a logged failure.
     */
    fun updateFieldValue(fieldName: String, newValue: Any): Field? {
        var updatedField: Field? = null
        try {
            val constantField = clazz.getDeclaredField(fieldName)
            constantField.isAccessible = true
            constantField.set(instance, newValue)
            updatedField = constantField
        } catch (error: Exception) {
            GLog.e("filed changed value error! : ${error.message}")
        }
        return updatedField
    }

    /**
     * Always writes with a null receiver, whatever instance holds, so it succeeds only for static
     * fields. It returns the given field, or null after a logged failure.
     */
    fun updateFieldValue(field: Field, newValue: Any): Field? {
        var updatedField: Field? = field
        try {
            field.isAccessible = true
            field.set(null, newValue)
        } catch (error: Exception) {
            GLog.e("filed changed value error! : ${error.message}")
            updatedField = null
        }
        return updatedField
    }

    /**
     * Unlike the update methods, this has no catch: a missing field throws to the caller, and so
     * does an instance field read while instance is null.
     */
    fun getFieldValue(fieldName: String): Any? {
        clazz.getDeclaredField(fieldName).apply {
            isAccessible = true
            return get(instance)
        }
    }

    /**
     * get throws if the field does not belong to the class of instance.
     */
    fun getFieldValue(field: Field): Any? {
        field.run {
            isAccessible = true
            return get(instance)
        }
    }


    /**
     * Matches only methods declared on clazz, by name and exact parameter types. The result is
     * null for void methods and also after a logged failure, so a caller cannot tell the two
     * apart.
     */
    fun invokeMethod(methodName: String, param: ParamAction? = null): Any? {
        var result: Any? = null
        try {
            if (param != null) {
                clazz.getDeclaredMethod(methodName, *param.getType()).apply {
                    isAccessible = true
                    result = invoke(instance, *param.getValue())
                }
            } else {
                clazz.getDeclaredMethod(methodName).apply {
                    isAccessible = true
                    result = invoke(instance)
                }
            }
        } catch (error: Exception) {
            GLog.e("invoke method $methodName error! : ${error.message}")
            error.printStackTrace()
            result = null
        }
        return result
    }

    /**
     * Keeps one listener and replaces any earlier one. The private relays below do nothing while
     * none is set.
     */
    fun setMethodCallback(listener: ResultCallback) {
        resultListener = listener
    }

    private fun onSuccess() {
        resultListener?.onSuccess()
    }

    private fun onReceive(view: View) {
        resultListener?.onSuccess(view)
    }

    private fun onFailed(msg: String) {
        resultListener?.onFailed(msg)
    }

    private fun onComplete() {
        resultListener?.onComplete()
    }

    private fun onClose() {
        resultListener?.onClose()
    }
}

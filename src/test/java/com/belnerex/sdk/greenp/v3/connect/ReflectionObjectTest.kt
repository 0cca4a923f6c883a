/*
 * Exercises ReflectionObject. It builds an instance or an enum constant from a class and a state
 * type, calls the object's methods by name, and reads its fields by name or by Field. ParamAction
 * carries the argument types and values for a constructor or a method call, and text() makes a
 * single String argument. Lookups that find nothing give null instead of throwing, as the enum and
 * method cases show.
 */
package com.belnerex.sdk.greenp.v3.connect

import com.belnerex.sdk.adsu.util.BannerSize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReflectionObjectTest {
    private fun text(value: String) = ParamAction().apply {
        setType(String::class.java)
        setValue(value)
    }

    @Test
    fun makesInstanceWithAndWithoutParameters() {
        val clazz = ReflectionObject.getClazz("java.lang.StringBuilder")!!
        assertEquals("ab", ReflectionObject(clazz, ObjType.STATE_INSTANCE_STANDARD, text("ab")).instance.toString())
        // With no ParamAction the no-argument constructor is used, which gives an empty builder.
        assertEquals("", ReflectionObject(clazz, ObjType.STATE_INSTANCE_STANDARD).instance.toString())
    }

    @Test
    fun resolvesEnumConstantByName() {
        val clazz = ReflectionObject.getClazz(ModuleFactor.UAD_ENUM_BANNER_SIZE)!!
        assertEquals(BannerSize.SIZE_300X250, ReflectionObject(clazz, ObjType.STATE_ENUM_STANDARD, ModuleFactor.UAD_ENUM_300X250).instance)
        // An unknown constant name gives a null instance, not an exception.
        assertNull(ReflectionObject(clazz, ObjType.STATE_ENUM_STANDARD, "SIZE_1X1").instance)
    }

    @Test
    fun invokesDeclaredMethods() {
        val builder = ReflectionObject(StringBuilder::class.java, ObjType.STATE_INSTANCE_STANDARD, text("a"))
        builder.invokeMethod("append", text("b"))
        assertEquals("ab", builder.invokeMethod("toString"))
        // A method name with no match returns null.
        assertNull(builder.invokeMethod("noSuchMethod"))
    }

    @Test
    fun readsFieldValuesByNameAndByField() {
        val pair = ReflectionObject(Pair::class.java, ObjType.STATE_INSTANCE_STANDARD, ParamAction().apply {
            // After erasure, Kotlin's Pair constructor takes two Object parameters, so the types
            // are given as Any even though the values are strings.
            setType(Any::class.java, Any::class.java)
            setValue("a", "b")
        })
        assertEquals("a", pair.getFieldValue("first"))
        assertEquals("b", pair.getFieldValue(Pair::class.java.getDeclaredField("second")))
    }
}

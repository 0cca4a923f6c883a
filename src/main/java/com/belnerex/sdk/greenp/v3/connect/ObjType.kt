/*
 * Pairs whether a class is top-level or inner with how it is reached: through an instance,
 * statically or as an enum constant.
 */
package com.belnerex.sdk.greenp.v3.connect

enum class ObjType(
    val innerType: InnerType,
    val instanceType: InstanceType
) {
    STATE_INSTANCE_STANDARD(InnerType.STANDARD, InstanceType.INSTANCE),
    STATE_STATIC_STANDARD(InnerType.STANDARD, InstanceType.STATIC),
    STATE_INSTANCE_INNER(InnerType.INNER, InstanceType.INSTANCE),
    STATE_STATIC_INNER(InnerType.INNER, InstanceType.STATIC),
    STATE_ENUM_STANDARD(InnerType.STANDARD, InstanceType.ENUM)
}

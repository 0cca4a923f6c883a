/*
 * Three plain constants, INSTANCE, STATIC and ENUM, with no behaviour.
 */
package com.belnerex.sdk.greenp.v3.connect

enum class InstanceType { INSTANCE, STATIC, ENUM }

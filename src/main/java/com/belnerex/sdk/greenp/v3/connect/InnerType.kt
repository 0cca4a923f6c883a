/*
 * Two plain constants, STANDARD and INNER, with no behaviour attached.
 */
package com.belnerex.sdk.greenp.v3.connect

enum class InnerType { STANDARD, INNER }

/*
 * Keys used by name, e.g. ARG_GROUP_CODE for the group code.
 */
package com.belnerex.sdk.greenp.v3.model.util

enum class GreenpArgument {
    ARG_GROUP_CODE
}

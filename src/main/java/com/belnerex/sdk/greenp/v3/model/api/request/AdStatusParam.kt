/*
 * Visit request body; setRequired copies the group's app code and user key into it.
 */
package com.belnerex.sdk.greenp.v3.model.api.request

import com.belnerex.sdk.greenp.v3.model.entity.GroupInfo

class AdStatusParam(val adid: String, val type: String) {
    var appCode = ""
    var userKey = ""

    fun setRequired(groupInfo: GroupInfo) {
        appCode = groupInfo.appCode
        userKey = groupInfo.appUniqKey
    }
}

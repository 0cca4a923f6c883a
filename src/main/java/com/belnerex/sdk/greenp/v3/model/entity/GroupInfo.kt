/*
 * Identity of one group; initialize fills code and key, empty before.
 */
package com.belnerex.sdk.greenp.v3.model.entity

class GroupInfo {
    var appCode = ""
    var appUniqKey = ""
    // No advertising-id service here: empty until known.
    var adid = ""
}

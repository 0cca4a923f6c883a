/*
 * Setting reply; wallData stays null when the server omits it.
 */
package com.belnerex.sdk.greenp.v3.model.entity

class GreenpSetting {
    var wallData: SettingData? = null
}

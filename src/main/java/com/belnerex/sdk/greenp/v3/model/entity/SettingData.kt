/*
 * Wall display settings; defaults stay when the reply lacks a field.
 */
package com.belnerex.sdk.greenp.v3.model.entity

class SettingData {
    var btnColor = "#2E7D32"
    var isImpressionCheck = false
    var uAdBannerCode: String? = null
    var uAdNativeCode: String? = null
}

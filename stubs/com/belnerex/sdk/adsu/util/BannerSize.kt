// Stands in for the UAd ad SDK's banner sizes (that SDK can't be had here).
package com.belnerex.sdk.adsu.util

enum class BannerSize(val width: Int, val height: Int) {
    SIZE_320X50(320, 50), SIZE_320X100(320, 100), SIZE_300X250(300, 250)
}

package com.belnerex.sdk.greenp.v3.connect

/**
 * Holds the class, method and enum constant names looked up by reflection in com.belnerex.sdk.adsu.
 * Each string must match the name there exactly, or the lookup fails at runtime.
 */
class ModuleFactor {
    companion object {

        /** com.belnerex.sdk.adsu Package Information */
        private const val UAD = "com.belnerex.sdk.adsu"

        /**
         * BelneRex SDK Main Reflection Class Package List
         */
        const val UAD_OBJ_SETUP = "$UAD.UAdSetup"
        const val UAD_OBJ_INTERSTITIAL = "$UAD.UAdInterstitial"
        const val UAD_OBJ_COMMON = "$UAD.connect.UAdCommonConvert"
        const val UAD_OBJ_BANNER = "$UAD.connect.UAdBannerConvert"
        const val UAD_OBJ_NATIVE = "$UAD.connect.UAdNativeAdConvert"
        const val UAD_OBJ_REWARD = "$UAD.connect.UAdRewardConvert"

        /**
         * Model Class Package List
         */
        const val UAD_OBJ_CONFIG = "$UAD.model.UAdConfig"
        const val UAD_OBJ_CONFIG_BUILDER = "$UAD.model.UAdConfigBuilder"

        /**
         * Enum Class Path
         */
        const val UAD_ENUM_BANNER_SIZE = "$UAD.util.BannerSize"

        /**
         * BelneRex SDK Common Reflection Method List
         */
        const val UAD_METHOD_INIT = "initReflection"
        const val UAD_METHOD_UID = "setUserID"
        const val UAD_METHOD_DEBUG_MODE = "setDebuggingMode"
        const val UAD_METHOD_CHILD_MODE = "setChildMode"
        const val UAD_METHOD_BUILD = "build"
        const val UAD_METHOD_CHECK_ATTACH = "checkAttachCallback"
        const val UAD_METHOD_ATTACH_AD_VIEW = "attachAdView"
        const val UAD_METHOD_GET_VIEW = "getView"
        const val UAD_METHOD_SHOW = "show"
        const val UAD_METHOD_ON_DESTROY = "onDestroy"
        const val UAD_METHOD_SET_CALLBACK = "setCallBack"

        const val UAD_METHOD_SET_SIZE = "setSize"
        const val UAD_METHOD_LOAD = "load"

        /**
         * These must equal the BannerSize constant names, because the enum constructor of
         * ReflectionObject matches on Enum.name.
         */
        const val UAD_ENUM_320X50 = "SIZE_320X50"
        const val UAD_ENUM_320X100 = "SIZE_320X100"
        const val UAD_ENUM_300X250 = "SIZE_300X250"

        /**
         * UAd Setup Reflection Method List
         */
        const val UAD_SETUP_INIT = "initReflection"
    }
}

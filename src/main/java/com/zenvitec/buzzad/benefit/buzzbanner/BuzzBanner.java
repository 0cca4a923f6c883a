/*
 * Checks for and starts the banner ad SDK. isIntegrated looks up BannerAds by name, and init
 * forwards the app key, secret and context to BannerAds.init.
 */
package com.zenvitec.buzzad.benefit.buzzbanner;

import android.content.Context;

import javax.inject.Inject;

import standin.banner.BannerAds;

/** The reward SDK's side of the banner ad SDK, which an app may leave out. */
public class BuzzBanner {
    private BuzzBannerFamiliesAgeVerifier ageVerifier;

    @Inject
    BuzzBanner() {
    }

    public boolean isIntegrated() {
        try {
            // The by-name lookup turns a missing banner SDK into false; init refers to BannerAds
            // directly, so callers should check isIntegrated first.
            Class.forName("standin.banner.BannerAds");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public void setBuzzBannerAgeVerifier(BuzzBannerFamiliesAgeVerifier ageVerifier) {
        this.ageVerifier = ageVerifier;
    }

    public void init(String appKey, String appSecret, Context context) {
        BannerAds.init(appKey, appSecret, context);
    }
}

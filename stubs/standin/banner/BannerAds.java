/*
 * Stand-in for the banner ad SDK that the reward SDK starts: an ad SDK that can't be had here.
 * It records what it was started with.
 */
package standin.banner;

import android.content.Context;

public final class BannerAds {
    public static String appKey;
    public static String appSecret;
    public static Context context;

    private BannerAds() {
    }

    public static void init(String appKey, String appSecret, Context context) {
        BannerAds.appKey = appKey;
        BannerAds.appSecret = appSecret;
        BannerAds.context = context;
    }
}

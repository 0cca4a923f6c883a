/*
 * Collects offerwall settings, then either launches the offerwall screen or wraps its fragment in
 * a banner. Each builder instance carries its own group code and referrer key. The secret-user,
 * font-style and child-mode flags are static, so setting them through one builder changes them for
 * every builder and for the static getters. showOfferwall copies the code, key, font style and
 * child mode into the GreenpGroup for that code, then posts the activity launch to the main
 * thread. requestBanner yields a GreenpBanner only for BANNER_FRAGMENT.
 */
package com.belnerex.sdk.greenp.v3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.belnerex.sdk.greenp.v3.model.entity.GreenpGroup;
import com.belnerex.sdk.greenp.v3.model.util.GLog;
import com.belnerex.sdk.greenp.v3.model.util.GreenpArgument;
import com.belnerex.sdk.greenp.v3.ui.banner.GreenpBanner;
import com.belnerex.sdk.greenp.v3.ui.view.activity.GreenpOfferwallActivity;
import com.belnerex.sdk.greenp.v3.ui.view.fragment.GreenpMainFragment;

public class OfferwallBuilder {
    private String code = null;
    private String referrer = null;
    @Deprecated
    public final static int BANNER_320x50  = 1;
    @Deprecated
    public final static int BANNER_POPUP   = 2;
    @Deprecated
    public final static int BANNER_MINI  = 3;
    public final static int BANNER_FRAGMENT   = 4;

    /**
     * These flags are shared by the whole process. They are written through setRandomUser,
     * setUseGreenpFontStyle and setChildMode, and read by the static getters and showOfferwall.
     */
    private static boolean isSecretUser = false;
    private static boolean useFontStyle = false;
    private static boolean isChild = false;

    public static void setRandomUser(boolean isSecretUser) {
        OfferwallBuilder.isSecretUser = isSecretUser;
    }

    public static boolean isRandomUser() {
        return isSecretUser;
    }

    /**
     * Protected, so code outside this package and its subclasses cannot create builders directly.
     * With the no-argument form the code stays null: showOfferwall then skips the group setup but
     * still starts the activity.
     */
    protected OfferwallBuilder(){}

    protected OfferwallBuilder(String code){
        setCode(code);
    }

    /**
     * Sets the unique key that is passed to the offerwall as its referrer.
     *
     * @param referrer the unique key of the app user
     */
    public void setAppUniqKey(String referrer){
        this.referrer = referrer;
    }

    /**
     * Although this is an instance method, it writes the shared static flag, so the value applies
     * to all builders.
     */
    public void setUseGreenpFontStyle(boolean isUse) {
        useFontStyle = isUse;
    }

    public static boolean getGreenpFontStyle() {
        return useFontStyle;
    }

    public void setChildMode(boolean isChild) {
        OfferwallBuilder.isChild = isChild;
    }

    public static boolean getChildMode() {
        return isChild;
    }

    protected void setCode(String code){
        this.code = code;
    }

    public void showOfferwall(Activity activity) {
        // Group setup runs only when a code is set. A null referrer is stored on the group as an
        // empty string.
        if (code != null) {
            GreenpGroup groupInstance = GreenpGroup.Companion.getInstanceByCode(code);
            groupInstance.getGroupInfo().setAppCode(code);
            groupInstance.getGroupInfo().setAppUniqKey(referrer != null ? referrer : "");
            groupInstance.setUserGreenpFontStyle(useFontStyle);
            groupInstance.setChildMode(isChild);
        }

        // The launch is posted to the main looper, so showOfferwall can be called from any thread.
        // An exception while starting the activity is logged and never reaches the caller.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    moveToOfferwallActivity(activity);
                } catch (Exception e) {
                    GLog.Companion.e("showOfferwall error : " + e.getMessage());
                }
            }
        });
    }

    public interface OnRequestBannerListener{
        void onResult(boolean result, String gmsPackage, GreenpBanner greenpBanner);
    }

    public void requestBanner(Activity activity, int type, OnRequestBannerListener listener){
        // The listener is called synchronously. Any other type, the deprecated constants included,
        // reports false with a null banner.
        if(type == BANNER_FRAGMENT){
            GreenpMainFragment fragment = new GreenpMainFragment();
            Bundle bundle = new Bundle();
            // The fragment receives the group code under the ARG_GROUP_CODE name, the same key
            // moveToOfferwallActivity uses for its intent extra.
            bundle.putString(GreenpArgument.ARG_GROUP_CODE.name(), code);

            fragment.setArguments(bundle);

            GreenpBanner greenpBanner = new GreenpBanner(activity);
            greenpBanner.setFragment(fragment);

            listener.onResult(true, "", greenpBanner);
        }else{
            listener.onResult(false, "", null);
        }
    }

    private void moveToOfferwallActivity(Activity activity) {
        Intent intent = new Intent(activity, GreenpOfferwallActivity.class);
        // This extra may be null, unlike the empty-string default that showOfferwall stores on the
        // group.
        intent.putExtra("referrer", referrer);
        intent.putExtra(GreenpArgument.ARG_GROUP_CODE.name(), code);
        activity.startActivity(intent);
    }
}

/*
 * Wraps GreenpRewardConvert's initialization in a callback that reports a success flag and a
 * message, and hands out OfferwallBuilder objects. The static init overloads only report the
 * outcome, and the static getOfferwallBuilder delegates straight to GreenpRewardConvert. The
 * instance initialize overloads also keep the string that GreenpRewardConvert passes to onSuccess.
 * createOfferwallBuilder depends on that string, so an instance initialize must succeed before it
 * returns a builder.
 */
package com.belnerex.sdk.greenp.v3;

import android.app.Activity;
import android.content.Context;

import com.belnerex.sdk.greenp.v3.model.error.GreenpError;

public class GreenpReward {
    /**
     * Set only by a successful instance initialize. It stays null until then, and while it is null
     * createOfferwallBuilder returns null.
     */
    private String _code = null;
    /**
     * On success this receives true with a fixed message. On failure it receives false with the
     * GreenpError text appended.
     */
    public interface OnGreenpRewardListener {
        void onResult(boolean result, String msg);
    }

    /**
     * The success string is dropped here, so after this path a builder comes from
     * getOfferwallBuilder, not from createOfferwallBuilder.
     */
    public static void init(Context context, String code, String userKey, OnGreenpRewardListener listener)
    {
        GreenpRewardConvert.Companion.initialize(context, code, userKey, new GreenpRewardConvert.OnRewardListener() {
            @Override
            public void onSuccess(String s) {
                listener.onResult(true, "test success!!!");
            }

            @Override
            public void onFailed(GreenpError greenpError) {
                listener.onResult(false, "initialize failed! : " + greenpError);
            }
        });
    }

    public static void init(Activity activity, String code, String userKey, OnGreenpRewardListener listener)
    {
        GreenpRewardConvert.Companion.initialize(activity, code, userKey, new GreenpRewardConvert.OnRewardListener() {
            @Override
            public void onSuccess(String s) {
                listener.onResult(true, "test success!!!");
            }

            @Override
            public void onFailed(GreenpError greenpError) {
                listener.onResult(false, "initialize failed! : " + greenpError);
            }
        });
    }

    /**
     * Follows the same flow as the static init, but stores the success string on this object for
     * createOfferwallBuilder.
     */
    public void initialize(Context context, String code, String userKey, OnGreenpRewardListener listener)
    {
        GreenpRewardConvert.Companion.initialize(context, code, userKey, new GreenpRewardConvert.OnRewardListener() {
            @Override
            public void onSuccess(String s) {
                _code = s;
                listener.onResult(true, "test success!!!");
            }

            @Override
            public void onFailed(GreenpError greenpError) {
                listener.onResult(false, "initialize failed! : " + greenpError);
            }
        });
    }

    public void initialize(Activity activity, String code, String userKey, OnGreenpRewardListener listener)
    {
        GreenpRewardConvert.Companion.initialize(activity, code, userKey, new GreenpRewardConvert.OnRewardListener() {
            @Override
            public void onSuccess(String s) {
                _code = s;
                listener.onResult(true, "test success!!!");
            }

            @Override
            public void onFailed(GreenpError greenpError) {
                listener.onResult(false, "initialize failed! : " + greenpError);
            }
        });
    }


    public static OfferwallBuilder getOfferwallBuilder()
    {
        return GreenpRewardConvert.Companion.getOfferwallBuilder();
    }

    public OfferwallBuilder createOfferwallBuilder()
    {
        // A null code means no instance initialize has succeeded on this object yet. In that case
        // no builder is requested.
        if(_code == null) return null;

        return GreenpRewardConvert.Companion.getOfferwallInstanceBuilder(_code);
    }
}

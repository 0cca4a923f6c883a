/*
 * Bridges a Flutter method channel to the offerwall code. The constructor creates the channel on
 * the engine's Dart executor messenger and installs a handler for three method names.
 * initOfferWall runs the static GreenpReward.init with the current activity and, on success, keeps
 * a builder carrying the user id. startOfferWallActivity opens the offerwall through that builder,
 * and loadGreenpBannerView only replies with success. setActivity should be called before calls
 * arrive, because both the init and the launch read the activity field.
 */
package com.belnerex.sdk.greenp.v3.flutter;

import android.app.Activity;

import com.belnerex.sdk.greenp.v3.GreenpReward;
import com.belnerex.sdk.greenp.v3.OfferwallBuilder;
import com.belnerex.sdk.greenp.v3.model.util.GLog;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class GreenpFlutter {
    private FlutterEngine engine = null;
    private MethodChannel methodChannel = null;
    /**
     * The Dart side must open a channel with exactly this name to reach the handler.
     */
    private String baseChannel = "com.belnerex.sdk/greenp_channel";

    private OfferwallBuilder builder = null;
    private Activity activity = null;

    public GreenpFlutter(FlutterEngine engine) {
        this.engine = engine;
        init();
    }

    private void init() {
        // The guard keeps one channel and handler per object.
        if (methodChannel == null) {
            final BinaryMessenger messenger = engine.getDartExecutor().getBinaryMessenger();
            methodChannel = new MethodChannel(messenger, baseChannel);
            methodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
                @Override
                public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                    GLog.Companion.d("method name : " + call.method);
                    switch (call.method) {
                        case "initOfferWall":
                            // Each value is read from the call's argument map by key. A key that
                            // is absent yields null.
                            final String appCode = call.argument("appCode");
                            final String userId = call.argument("userId");
                            GreenpReward.init(activity, appCode, userId, new GreenpReward.OnGreenpRewardListener() {
                                @Override
                                public void onResult(boolean success, String msg) {
                                    if (success) {
                                        GLog.Companion.d("initialize Greenp SDK " + result);
                                        // The builder comes from the static getter, so the init
                                        // callback's message is not needed to obtain it.
                                        builder = GreenpReward.getOfferwallBuilder();

                                        if (builder != null) {
                                            builder.setAppUniqKey(userId);
                                        }
                                        // The reply is sent from inside the init callback, so the
                                        // Dart call completes only when initialization finishes. A
                                        // failure reaches Dart as an error whose code is "msg".
                                        result.success(null);
                                    } else {
                                        GLog.Companion.e("initialize Greenp SDK failed " + msg);
                                        result.error("msg", "initialize Greenp SDK failed : " + msg, null);
                                    }
                                }
                            });
                            break;
                        case "startOfferWallActivity":
                            // Before a successful initOfferWall the builder is null. Nothing opens
                            // in that case, yet success is still returned.
                            if (builder != null)
                                builder.showOfferwall(activity);
                            result.success(null);
                            break;
                        case "loadGreenpBannerView":
                            result.success(null);
                            break;
                    }
                }
            });
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}

/*
 * Plays the Dart side of the plugin's method channel against a real FlutterEngine, so
 * GreenpFlutter handles each call as it would arrive from Flutter. dart() sends one call, stores
 * either "success" or the error message in answer, and idles the main looper. The order of calls
 * matters. Opening the wall before init starts nothing. A failed init returns the server's reason.
 * After a successful init the wall opens for that app code and user.
 */
package com.belnerex.sdk.greenp.v3.flutter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.belnerex.sdk.greenp.v3.Fixture;
import com.belnerex.sdk.greenp.v3.ui.view.activity.GreenpOfferwallActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import standin.Wait;

@RunWith(RobolectricTestRunner.class)
public class GreenpFlutterTest {
    @Rule
    public final Fixture.Server server = new Fixture.Server();
    private final FlutterEngine engine = new FlutterEngine();
    private String answer;

    private void dart(String method, Map<String, Object> arguments) {
        // Cleared first, so a wait on answer != null can only end on this call's reply.
        answer = null;
        assertTrue(engine.getDartExecutor().invokeMethod("com.belnerex.sdk/greenp_channel", new MethodCall(method, arguments),
                new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        answer = "success";
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        answer = errorMessage;
                    }
                }));
        // Replies posted to the main looper run here before dart() returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dartInitsThenOpensTheWallForThatUser() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The wall is started from this activity, as the intent check below reads from it.
        new GreenpFlutter(engine).setActivity(host);

        dart("startOfferWallActivity", null);
        // No activity starts before a successful init.
        assertNull(shadowOf(host).getNextStartedActivity());

        dart("initOfferWall", Map.of("appCode", "nope", "userId", "u7"));
        // Init answers only after the server replies, so the answer is polled.
        Wait.until(() -> answer != null);
        // The message wraps the same server text that GreenpReward.init reports for this code.
        assertEquals("initialize Greenp SDK failed : initialize failed! : unknown app code: nope", answer);

        dart("initOfferWall", Map.of("appCode", "app1", "userId", "u7"));
        Wait.until(() -> answer != null);
        assertEquals("success", answer);

        // Opening the wall answers within the looper idle, so no wait is needed.
        dart("startOfferWallActivity", null);
        assertEquals("success", answer);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(GreenpOfferwallActivity.class.getName(), intent.getComponent().getClassName());
        // The group code comes from the last successful init, and the user id travels in the
        // referrer extra.
        assertEquals("app1", intent.getStringExtra("ARG_GROUP_CODE"));
        assertEquals("u7", intent.getStringExtra("referrer"));
        // The banner call takes no arguments and still reports success.
        dart("loadGreenpBannerView", null);
        assertEquals("success", answer);
    }
}

/*
 * Test helpers for the offerwall SDK under Robolectric. server starts a StandInServer with two
 * apps that share two offers, plus one reward history entry for user1 in app1, and points
 * GreenpApiConfig at it. Server does the same around each test as a JUnit rule. await turns an
 * init callback into its text, next follows the activity that another activity just started, and
 * openWall chains these steps and waits for both offers to be listed.
 */
package com.belnerex.sdk.greenp.v3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import com.belnerex.sdk.greenp.R;
import com.belnerex.sdk.greenp.v3.model.api.config.GreenpApiConfig;
import com.belnerex.sdk.greenp.v3.ui.view.activity.GreenpOfferwallActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import standin.OfferwallPart;
import standin.StandInServer;
import standin.Wait;

/** The stand-in with two apps (app1 asks for visits, app2 not), and an app's steps. */
public final class Fixture {
    public static StandInServer server() throws IOException {
        List<Map<String, Object>> offers = List.of(
                Map.of("name", "Quiz", "reward", 100, "link", "https://example.invalid/quiz"),
                Map.of("name", "Survey", "reward", 250, "link", "https://example.invalid/survey"));
        // The apps differ only in btnColor and isImpressionCheck; both get the same two offers, so
        // a list size of two holds for either code.
        StandInServer server = new StandInServer(new OfferwallPart(
                Map.of("app1", Map.of("btnColor", "#2E7D32", "isImpressionCheck", true),
                        "app2", Map.of("btnColor", "#1565C0", "isImpressionCheck", false)),
                Map.of("app1", offers, "app2", offers),
                Map.of("app1/user1", List.of(Map.of("name", "Quiz", "reward", 100, "date", "2026-12-01"))))).start();
        // Sets the SDK's base URL globally, so later requests in the test process go to this
        // server until another server() call replaces it.
        GreenpApiConfig.INSTANCE.setBaseUrl(server.url());
        return server;
    }

    /** The stand-in, started for each test with the SDK pointed at it. */
    public static final class Server extends ExternalResource {
        private StandInServer server;

        @Override
        protected void before() throws IOException {
            server = server();
        }

        @Override
        protected void after() {
            server.stop();
        }

        public List<StandInServer.Request> received(String path) {
            return server.received(path);
        }
    }

    /** What an init call's listener heard, as "result message". */
    public static String await(Consumer<GreenpReward.OnGreenpRewardListener> init) {
        String[] heard = new String[1];
        // The one-element array lets the lambda store the result, since a lambda can only capture
        // effectively final locals.
        init.accept((result, msg) -> heard[0] = result + " " + msg);
        Wait.until(() -> heard[0] != null);
        return heard[0];
    }

    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Idling the main looper first runs posted work, so an activity start posted by the SDK
        // has happened before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails the test if the started activity is of a different class; the same intent then
        // builds the new activity, so it sees the same extras.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Inits as user1, opens the wall from a host activity, waits for the two offers. */
    public static GreenpOfferwallActivity openWall(String code) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("true test success!!!", await(l -> GreenpReward.init(host, code, "user1", l)));
        GreenpReward.getOfferwallBuilder().showOfferwall(host);
        GreenpOfferwallActivity wall = next(host, GreenpOfferwallActivity.class);
        LinearLayout list = wall.findViewById(R.id.g_main_list);
        // Two children match the two offers the server gives every app.
        Wait.until(() -> list.getChildCount() == 2);
        return wall;
    }
}

/*
 * Tests BuzzBenefitInternal's static singleton: getters that return null before init, the first
 * init winning, the restart receiver switched on or off by the pop config, and the work that a
 * ready session starts. setUp clears the static instance, the insight flag and BannerAds.appKey,
 * so each test starts uninitialized. tearDown resets the RxJava scheduler hooks and stops any
 * server the test started. serve() starts a server holding the banner key and secret and returns a
 * config builder pointed at it. updateSession then sets user-1 and records the session key it is
 * given.
 */
package com.zenvitec.buzzad.benefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.zenvitec.buzzad.benefit.core.auth.SessionReadyListenerInternal;
import com.zenvitec.buzzad.benefit.core.models.UserProfileInternal;
import com.zenvitec.buzzad.benefit.pop.PopConfigInternal;
import com.zenvitec.buzzad.benefit.pop.restart.RestartReceiver;
import com.zenvitec.buzzbenefit.BuzzBenefitConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.RewardPart;
import standin.StandInServer;
import standin.Wait;
import standin.banner.BannerAds;

@RunWith(RobolectricTestRunner.class)
public class BuzzBenefitInternalTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so the test can read back which user each session key was issued to.
     */
    private RewardPart part;
    private StandInServer server;
    private String heardSession;

    @Before
    public void setUp() {
        // init returns the instance it already has, so without this reset a test would get the
        // config of an earlier test.
        BuzzBenefitInternal.instance = null;
        BuzzAdBenefitBase.isBuzzInsightEnabled = false;
        BannerAds.appKey = null;
    }

    @After
    public void tearDown() {
        // Undoes the trampoline IO scheduler set in emptyKeyLeavesBannerUnstarted, so other tests
        // get normal IO threads.
        RxJavaPlugins.reset();
        // Only tests that call serve() have a server to stop.
        if (server != null) server.stop();
    }

    private BuzzBenefitConfig.Builder serve(String key, String secret) throws Exception {
        // The map holds the banner key and secret that the client fetches; the empty-key test
        // passes an empty key here.
        part = new RewardPart(Map.of("banner_app_key", key, "banner_app_secret", secret), "dark", "#3366FF");
        server = new StandInServer(part).start();
        return new BuzzBenefitConfig.Builder("app-1").setBaseUrl(server.url());
    }

    private void updateSession() {
        BuzzBenefitInternal.updateUserProfileAndSession(new UserProfileInternal("user-1"), new SessionReadyListenerInternal() {
            @Override
            public void onSessionReady(String sessionKey) {
                heardSession = sessionKey;
            }

            @Override
            public void onError(Throwable error) {
                // Any session error fails the test from inside the callback.
                throw new AssertionError(error);
            }
        });
    }

    private boolean got(String path) {
        return !server.received("/benefit/" + path).isEmpty();
    }

    @Test
    public void gettersGiveNullBeforeInit() {
        assertNull(BuzzBenefitInternal.getBaseRewardManager());
        assertNull(BuzzBenefitInternal.getPrivacyPolicyManager());
        assertNull(BuzzBenefitInternal.getUserPreferences());
        assertNull(BuzzBenefitInternal.getUserProfile());
    }

    @Test
    public void initTwiceGivesTheFirstInstance() {
        BuzzBenefitInternal first = BuzzBenefitInternal.init(app, new BuzzBenefitConfig.Builder("app-1").build());
        // The app-2 config is ignored: init returns the first instance, and its app id stays
        // app-1.
        assertSame(first, BuzzBenefitInternal.init(app, new BuzzBenefitConfig.Builder("app-2").build()));
        assertEquals("app-1", BuzzBenefitInternal.getInstance().getConfig().getAppId());
    }

    @Test
    public void popConfigEnablesRestartReceiverAndItsAbsenceDisablesIt() {
        ComponentName receiver = new ComponentName(app, RestartReceiver.class);
        BuzzBenefitInternal.init(app, new BuzzBenefitConfig.Builder("app-1").setPopConfig(new PopConfigInternal("unit-1")).build());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(receiver));
        // Cleared so the next init builds a new instance instead of returning the first one.
        BuzzBenefitInternal.instance = null;
        BuzzBenefitInternal.init(app, new BuzzBenefitConfig.Builder("app-1").build());
        // Disabled, not merely left alone: an init without a pop config switches the receiver off.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager().getComponentEnabledSetting(receiver));
    }

    @Test
    public void readySessionFetchesConfigsAndThemeAndStartsBanner() throws Exception {
        BuzzBenefitInternal.init(app, serve("key-1", "secret-1").build());
        updateSession();
        // A ready session leads to the remote-configs request, both theme requests and the banner
        // start, so the wait covers all four.
        Wait.until(() -> BannerAds.appKey != null && got("remote-configs") && got("web-theme-mode") && got("web-theme-color"));
        // The server tied the session key that reached the listener to user-1, so the session was
        // issued for the profile given.
        assertEquals("user-1", part.sessions.get(heardSession));
        assertEquals("key-1", BannerAds.appKey);
        assertEquals("secret-1", BannerAds.appSecret);
    }

    @Test
    public void emptyKeyLeavesBannerUnstarted() throws Exception {
        // The trampoline scheduler runs IO work on the subscribing thread, queued, instead of on a
        // background thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        BuzzBenefitInternal.init(app, serve("", "secret-1").build());
        updateSession();
        // The wait ends once remote-configs has been requested twice.
        Wait.until(() -> server.received("/benefit/remote-configs").size() == 2);
        // Runs anything posted to the main looper, so a banner start would already have happened
        // before the null check.
        ShadowLooper.idleMainLooper();
        assertNull(BannerAds.appKey);
    }

    @Test
    public void buzzInsightSendsAppOpen() throws Exception {
        // Set before init; no session is needed for the app-open event to go out.
        BuzzAdBenefitBase.isBuzzInsightEnabled = true;
        BuzzBenefitInternal.init(app, serve("key-1", "secret-1").build());
        Wait.until(() -> got("events"));
        assertEquals("app_open", server.received("/benefit/events").get(0).bodyAs(Map.class).get("name"));
    }
}

/*
 * Checks SentryLight's report path and its Dagger wiring. The first test sends one exception to a
 * local server and reads the auth header built from the config's version and key. The other tests
 * show that one component gives every client it injects the same API object, and that it refuses
 * to build without a config.
 */
package com.zenvitec.booster.internal.library.sentrylight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.zenvitec.booster.internal.library.sentrylight.di.DaggerSentryLightComponent;
import com.zenvitec.booster.internal.library.sentrylight.di.SentryLightComponent;
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.SentryPart;
import standin.StandInServer;
import standin.Wait;

@RunWith(RobolectricTestRunner.class)
public class SentryLightTest {
    @Test
    public void reportArrivesWithConfigHeader() throws Exception {
        StandInServer server = new StandInServer(new SentryPart("7")).start();
        // The report is awaited, not assumed sent when captureException returns.
        new SentryLight(new SentryConfig(server.url(), "7", "k1")).captureException(new Exception("boom"));
        Wait.until(() -> !server.received("/api/7/store/").isEmpty());
        // The requests the server recorded can still be read after it is stopped.
        server.stop();
        // The header takes the version and key from the config: "7" and "k1" become
        // sentry_version=7 and sentry_key=k1.
        assertEquals("Sentry sentry_version=7, sentry_key=k1",
                server.received("/api/7/store/").get(0).headers.get("x-sentry-auth"));
    }

    @Test
    public void oneComponentInjectsOneSentryApi() {
        SentryConfig config = new SentryConfig("http://127.0.0.1/", "7", "k1");
        SentryLightComponent component = DaggerSentryLightComponent.builder().setSentryConfig(config).build();
        SentryLight a = new SentryLight(config);
        SentryLight b = new SentryLight(config);
        component.inject(a);
        component.inject(b);
        // Both clients get the same sentryAPI object, so the API is held per component, not made
        // for each injection.
        assertSame(a.sentryAPI, b.sentryAPI);
    }

    @Test
    public void nullOrMissingConfigFails() {
        // The generated builder rejects a null config at once.
        assertThrows(NullPointerException.class, () -> DaggerSentryLightComponent.builder().setSentryConfig(null));
        // Without setSentryConfig, build() fails because the bound config is required.
        assertThrows(IllegalStateException.class, () -> DaggerSentryLightComponent.builder().build());
    }
}

/*
 * Checks GKey's round trip. Text encrypted with the key made from the GreenpApiConfig name comes
 * back as the plain text from createDomain, which passes its result to a callback instead of
 * returning it.
 */
package com.belnerex.sdk.greenp.v3.model.util;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

// Under Robolectric: Android's ChaCha20 (Conscrypt) takes the IvParameterSpec that the JDK's refuses.
@RunWith(RobolectricTestRunner.class)
public class GKeyTest {
    /**
     * A one-slot array lets the lambda store the callback's value, because a Java lambda cannot
     * assign a local variable.
     */
    private final String[] out = new String[1];

    private void createDomain(String text) {
        new GKey().createDomain(text, plain -> {
            out[0] = plain;
            return Unit.INSTANCE;
        });
    }

    @Test
    public void createDomainDecryptsWhatTheConfigKeyEncrypted() throws Exception {
        String plain = "https://offerwall.invalid/v3/";
        String sealed = GKey.Companion.encrypt(plain, GKey.Companion.makeKey("GreenpApiConfig"));
        // The sealed text has a colon, and the part after it differs from the plain text, so the
        // text is not passed through unchanged.
        assertTrue(sealed.contains(":"));
        assertNotEquals(plain, sealed.split(":")[1]);
        createDomain(sealed);
        assertEquals(plain, out[0]);
    }

    @Test(expected = IllegalArgumentException.class)
    public void textWithoutItsColonPartIsRefused() {
        // The expected exception is thrown out of createDomain itself, so the input is parsed on
        // the calling thread.
        createDomain("bm90IHNlYWxlZA==");
    }
}

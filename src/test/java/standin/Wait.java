/*
 * Blocks a test until a condition holds, alternating Robolectric main-looper idling with 10 ms
 * sleeps, and fails with an AssertionError after ten seconds.
 */
package standin;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** Lets the main looper run, as a device would, until the SDK under test has answered. */
public final class Wait {
    private Wait() {
    }

    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer within 10 s");
            // Runs the tasks already posted to the main looper, because answers delivered through
            // that looper are what can make the condition true.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

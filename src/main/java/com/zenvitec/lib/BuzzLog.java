/*
 * Logging switch over android.util.Log: setEnabled controls d, while e always writes, so errors
 * show even with logging turned off.
 */
package com.zenvitec.lib;

import android.util.Log;

public final class BuzzLog {
    private static boolean enabled = true;

    private BuzzLog() {
    }

    public static void setEnabled(boolean enabled) {
        BuzzLog.enabled = enabled;
    }

    public static void d(String tag, String message) {
        if (enabled) Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}

/*
 * Sends and receives the session-ready and session-changed events as broadcasts limited to this
 * package. Receivers are registered on the application context as not exported. The registered map
 * remembers that context so unregister can undo the registration. BuzzAdBenefitCore sends these
 * events after a session request succeeds.
 */
package com.zenvitec.buzzad.benefit.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.zenvitec.buzzad.benefit.core.models.UserProfileInternal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Session events as broadcasts within the app; unregistering a receiver drops all its events. */
public final class SessionEventBroadcastManager {
    private static final String SESSION_READY = "com.zenvitec.buzzad.benefit.SESSION_READY";
    private static final String SESSION_CHANGED = "com.zenvitec.buzzad.benefit.SESSION_CHANGED";
    /**
     * Unregistering a receiver that is not in the map finds no entry and does nothing, instead of
     * reaching unregisterReceiver, which throws IllegalArgumentException for unknown receivers.
     */
    private static final Map<BroadcastReceiver, Context> registered = new ConcurrentHashMap<>();

    private SessionEventBroadcastManager() {
    }

    /** A receiver registered when the user already has a session hears it at once. */
    public static void registerSessionReadyBroadcastReceiver(Context context, BroadcastReceiver receiver, UserProfileInternal userProfile) {
        register(context, receiver, SESSION_READY);
        if (userProfile != null && userProfile.getSessionKey() != null) {
            // Called directly on this thread with the given context, before the method returns, so
            // the receiver may hear session-ready again when a later real broadcast arrives.
            receiver.onReceive(context, new Intent(SESSION_READY));
        }
    }

    public static void registerSessionChangedBroadcastReceiver(Context context, BroadcastReceiver receiver) {
        register(context, receiver, SESSION_CHANGED);
    }

    public static void unregisterSessionReadyBroadcastReceiver(BroadcastReceiver receiver) {
        unregister(receiver);
    }

    public static void unregisterSessionChangedBroadcastReceiver(BroadcastReceiver receiver) {
        unregister(receiver);
    }

    public static void sendSessionReady(Context context) {
        // setPackage limits delivery to this app's own receivers.
        context.sendBroadcast(new Intent(SESSION_READY).setPackage(context.getPackageName()));
    }

    public static void sendSessionChanged(Context context) {
        context.sendBroadcast(new Intent(SESSION_CHANGED).setPackage(context.getPackageName()));
    }

    private static void register(Context context, BroadcastReceiver receiver, String action) {
        // The application context outlives activities, so a receiver registered from an activity
        // stays registered until unregistered explicitly.
        Context app = context.getApplicationContext();
        registered.put(receiver, app);
        // RECEIVER_NOT_EXPORTED stops other apps' broadcasts from reaching the receiver on Android
        // versions that support the flag.
        ContextCompat.registerReceiver(app, receiver, new IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private static void unregister(BroadcastReceiver receiver) {
        Context context = registered.remove(receiver);
        if (context != null) context.unregisterReceiver(receiver);
    }
}

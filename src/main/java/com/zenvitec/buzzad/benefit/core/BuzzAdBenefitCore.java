/*
 * Singleton that holds the current user profile and opens server sessions for it.
 * updateUserProfileAndSession swaps in the new profile at once and posts the app and user ids to
 * createSession on the io scheduler. On the main thread it then stores the returned key on that
 * profile, broadcasts the session events and calls the listener. BenefitBI and the remote config
 * service read the profile from here.
 */
package com.zenvitec.buzzad.benefit.core;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.auth.SessionReadyListenerInternal;
import com.zenvitec.buzzad.benefit.core.models.UserPreferencesInternal;
import com.zenvitec.buzzad.benefit.core.models.UserProfileInternal;
import com.zenvitec.buzzad.benefit.core.network.BenefitApi;
import com.zenvitec.buzzad.benefit.util.SessionEventBroadcastManager;
import com.zenvitec.buzzbenefit.BuzzBenefitConfig;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Singleton
public class BuzzAdBenefitCore {
    private final Context context;
    private final BuzzBenefitConfig config;
    private final BenefitApi api;
    /**
     * A single preferences object for the singleton's whole life, created with it and never
     * replaced.
     */
    private final UserPreferencesInternal userPreferences = new UserPreferencesInternal();
    private UserProfileInternal userProfile;

    @Inject
    BuzzAdBenefitCore(Context context, BuzzBenefitConfig config, BenefitApi api) {
        this.context = context;
        this.config = config;
        this.api = api;
    }

    public UserPreferencesInternal getUserPreferences() {
        return userPreferences;
    }

    public UserProfileInternal getUserProfile() {
        return userProfile;
    }

    /** Asks the server for a session for the profile's user, then broadcasts it and tells the listener. */
    public void updateUserProfileAndSession(UserProfileInternal profile, SessionReadyListenerInternal listener) {
        // Read before the profile is replaced: true only if the previous profile already had a
        // key. A first login therefore sends only session-ready, while a later login after a keyed
        // profile sends session-changed and then session-ready.
        boolean hadSession = userProfile != null && userProfile.getSessionKey() != null;
        userProfile = profile;
        Map<String, String> body = new HashMap<>();
        body.put("app_id", config.getAppId());
        body.put("user_id", profile.getUserId());
        api.createSession(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(session -> {
                    // The key lands on the profile passed in, even if another update has replaced
                    // userProfile in the meantime.
                    profile.setSessionKey(session.get("session_key"));
                    if (hadSession) SessionEventBroadcastManager.sendSessionChanged(context);
                    SessionEventBroadcastManager.sendSessionReady(context);
                    listener.onSessionReady(profile.getSessionKey());
                }, listener::onError);
    }
}

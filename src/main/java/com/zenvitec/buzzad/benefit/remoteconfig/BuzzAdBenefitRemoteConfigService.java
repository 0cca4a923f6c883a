/*
 * Wraps the reward server's GET calls as Rx streams. On success, each stream copies every returned
 * key and value into the buzzbenefit_remote_config preferences. The session key is read from the
 * core's profile when a method is called, not when the stream is subscribed, so a profile with a
 * session must already exist. getBannerAppKeyToSecret maps the remote config answer to a key and
 * secret pair.
 */
package com.zenvitec.buzzad.benefit.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.network.BenefitApi;

import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Completable;
import io.reactivex.Single;
import kotlin.Pair;

/** Fetches the remote configs and web theme for the current session and keeps them in preferences. */
public class BuzzAdBenefitRemoteConfigService {
    private final BenefitApi api;
    private final BuzzAdBenefitCore core;
    private final SharedPreferences preferences;

    @Inject
    BuzzAdBenefitRemoteConfigService(Context context, BenefitApi api, BuzzAdBenefitCore core) {
        this.api = api;
        this.core = core;
        preferences = context.getSharedPreferences("buzzbenefit_remote_config", Context.MODE_PRIVATE);
    }

    public Completable fetchRemoteConfigs() {
        return remoteConfigs().ignoreElement();
    }

    public Completable fetchBuzzBenefitWebThemeMode() {
        return api.getWebThemeMode(sessionKey()).doOnSuccess(this::keep).ignoreElement();
    }

    public Completable fetchBuzzBenefitWebThemeColor() {
        return api.getWebThemeColor(sessionKey()).doOnSuccess(this::keep).ignoreElement();
    }

    /** The banner's app key and secret from the remote configs, empty when absent. */
    public Single<Pair<String, String>> getBannerAppKeyToSecret() {
        return remoteConfigs().map(c -> new Pair<>(orEmpty(c.get("banner_app_key")), orEmpty(c.get("banner_app_secret"))));
    }

    private Single<Map<String, String>> remoteConfigs() {
        return api.getRemoteConfigs(sessionKey()).doOnSuccess(this::keep);
    }

    private String sessionKey() {
        return core.getUserProfile().getSessionKey();
    }

    private void keep(Map<String, String> values) {
        SharedPreferences.Editor editor = preferences.edit();
        // All three answers share one preferences file, so a later answer overwrites an equal key
        // from an earlier one.
        for (Map.Entry<String, String> e : values.entrySet()) editor.putString(e.getKey(), e.getValue());
        // apply writes to disk in the background, so the stream can succeed before the values are
        // on disk.
        editor.apply();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}

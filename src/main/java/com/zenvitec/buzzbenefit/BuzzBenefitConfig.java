/*
 * Settings for the reward SDK: app id, server base URL, unit configs keyed by class, and an
 * optional init listener. The Builder collects the values and build copies them. Builder(config)
 * starts from an existing config, so one field can be changed and a new config built.
 * getUnitConfig casts the stored value to the requested type.
 */
package com.zenvitec.buzzbenefit;

import android.content.Context;

import com.zenvitec.buzzad.benefit.pop.PopConfigInternal;

import java.util.HashMap;
import java.util.Map;

public class BuzzBenefitConfig {
    private final String appId;
    private final String baseUrl;
    private final Map<Class<?>, Object> unitConfigs;
    private final OnInitializedListener onInitializedListener;

    private BuzzBenefitConfig(Builder builder) {
        appId = builder.appId;
        baseUrl = builder.baseUrl;
        // Copied, so later Builder calls such as another setPopConfig do not change a config that
        // was already built.
        unitConfigs = new HashMap<>(builder.unitConfigs);
        onInitializedListener = builder.onInitializedListener;
    }

    public String getAppId() {
        return appId;
    }

    /** The reward server's base URL, ending in '/'. */
    public String getBaseUrl() {
        return baseUrl;
    }

    public <T> T getUnitConfig(Class<T> type) {
        // Returns null when nothing is stored for the class; for example, with no setPopConfig
        // call, getUnitConfig(PopConfigInternal.class) is null, which is what
        // PopInteractor.hasPopConfig checks.
        return type.cast(unitConfigs.get(type));
    }

    public void invokeOnInitialized(Context context) {
        if (onInitializedListener != null) onInitializedListener.onInitialized(context);
    }

    public interface OnInitializedListener {
        void onInitialized(Context context);
    }

    public static class Builder {
        private final String appId;
        /**
         * Kept unless setBaseUrl is called.
         */
        private String baseUrl = "http://127.0.0.1:8080/";
        private final Map<Class<?>, Object> unitConfigs = new HashMap<>();
        private OnInitializedListener onInitializedListener;

        public Builder(String appId) {
            this.appId = appId;
        }

        public Builder(BuzzBenefitConfig config) {
            appId = config.appId;
            baseUrl = config.baseUrl;
            // Copies the map entries, not the config objects, so both configs share the same
            // PopConfigInternal.
            unitConfigs.putAll(config.unitConfigs);
            onInitializedListener = config.onInitializedListener;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setPopConfig(PopConfigInternal popConfig) {
            unitConfigs.put(PopConfigInternal.class, popConfig);
            return this;
        }

        public Builder setOnInitializedListener(OnInitializedListener listener) {
            onInitializedListener = listener;
            return this;
        }

        public BuzzBenefitConfig build() {
            return new BuzzBenefitConfig(this);
        }
    }
}

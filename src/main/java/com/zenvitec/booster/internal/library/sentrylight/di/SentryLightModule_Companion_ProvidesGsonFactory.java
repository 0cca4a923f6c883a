package com.zenvitec.booster.internal.library.sentrylight.di;

import com.google.gson.Gson;
import dagger.internal.Factory;

// Written by hand; see SentryLightModule.
public final class SentryLightModule_Companion_ProvidesGsonFactory {
    public static Factory<Gson> create() {
        return () -> SentryLightModule.Companion.providesGson();
    }
}

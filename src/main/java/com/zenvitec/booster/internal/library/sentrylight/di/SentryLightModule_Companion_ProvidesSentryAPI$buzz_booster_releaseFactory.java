package com.zenvitec.booster.internal.library.sentrylight.di;

import com.zenvitec.booster.internal.library.sentrylight.network.SentryAPI;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

// Written by hand; see SentryLightModule.
public final class SentryLightModule_Companion_ProvidesSentryAPI$buzz_booster_releaseFactory {
    public static Factory<SentryAPI> create(Provider<Retrofit> retrofit) {
        return () -> SentryLightModule.Companion.providesSentryAPI$buzz_booster_release(retrofit.get());
    }
}

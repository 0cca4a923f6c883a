package com.zenvitec.booster.internal.library.sentrylight.di;

import com.google.gson.Gson;
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryConfig;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

// Written by hand; see SentryLightModule.
public final class SentryLightModule_Companion_ProvidesRetrofitFactory {
    public static Factory<Retrofit> create(Provider<Gson> gson, Provider<OkHttpClient> client, Provider<SentryConfig> config) {
        return () -> SentryLightModule.Companion.providesRetrofit(gson.get(), client.get(), config.get());
    }
}

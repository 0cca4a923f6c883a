package com.zenvitec.booster.internal.library.sentrylight.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

// Written by hand; see SentryLightModule.
public final class SentryLightModule_Companion_ProvidesSentryOkHttpClientFactory {
    public static Factory<OkHttpClient> create(Provider<Interceptor> interceptor) {
        return () -> SentryLightModule.Companion.providesSentryOkHttpClient(interceptor.get());
    }
}

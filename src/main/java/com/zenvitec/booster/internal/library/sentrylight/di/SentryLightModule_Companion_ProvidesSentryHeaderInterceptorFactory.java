package com.zenvitec.booster.internal.library.sentrylight.di;

import com.zenvitec.booster.internal.library.sentrylight.dto.SentryConfig;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.Interceptor;

// Written by hand; see SentryLightModule.
public final class SentryLightModule_Companion_ProvidesSentryHeaderInterceptorFactory {
    public static Factory<Interceptor> create(Provider<SentryConfig> config) {
        return () -> SentryLightModule.Companion.providesSentryHeaderInterceptor(config.get());
    }
}

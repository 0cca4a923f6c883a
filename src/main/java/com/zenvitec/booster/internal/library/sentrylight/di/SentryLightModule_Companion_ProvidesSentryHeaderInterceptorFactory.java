// Written by hand in the form Dagger generates; see SentryLightModule.
package com.zenvitec.booster.internal.library.sentrylight.di;

import com.zenvitec.booster.internal.library.sentrylight.dto.SentryConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;

/**
 * Supplies the OkHttp Interceptor that SentryLightModule builds from a SentryConfig: get() reads
 * sentryConfigProvider and hands the config to
 * SentryLightModule.Companion.providesSentryHeaderInterceptor. Interceptor is the type the
 * OkHttpClient factory takes as its input.
 */
public final class SentryLightModule_Companion_ProvidesSentryHeaderInterceptorFactory implements Factory<Interceptor> {
  private final Provider<SentryConfig> sentryConfigProvider;

  public SentryLightModule_Companion_ProvidesSentryHeaderInterceptorFactory(Provider<SentryConfig> sentryConfigProvider) {
    this.sentryConfigProvider = sentryConfigProvider;
  }

  @Override
  public Interceptor get() {
    // The config is fetched per call, so a provider that returns a new SentryConfig each time also
    // yields a new interceptor each time.
    return providesSentryHeaderInterceptor(sentryConfigProvider.get());
  }

  public static SentryLightModule_Companion_ProvidesSentryHeaderInterceptorFactory create(Provider<SentryConfig> sentryConfigProvider) {
    return new SentryLightModule_Companion_ProvidesSentryHeaderInterceptorFactory(sentryConfigProvider);
  }

  public static Interceptor providesSentryHeaderInterceptor(SentryConfig sentryConfig) {
    // A null interceptor from the module method stops here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SentryLightModule.Companion.providesSentryHeaderInterceptor(sentryConfig));
  }
}

// Written by hand in the form Dagger generates; see SentryLightModule.
package com.zenvitec.booster.internal.library.sentrylight.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Supplies the OkHttpClient for SentryLightModule from one Interceptor: get() takes the
 * interceptor from interceptorProvider and passes it to
 * SentryLightModule.Companion.providesSentryOkHttpClient. The client it returns is the type the
 * Retrofit factory takes for its HTTP layer.
 */
public final class SentryLightModule_Companion_ProvidesSentryOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Interceptor> interceptorProvider;

  public SentryLightModule_Companion_ProvidesSentryOkHttpClientFactory(Provider<Interceptor> interceptorProvider) {
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesSentryOkHttpClient(interceptorProvider.get());
  }

  public static SentryLightModule_Companion_ProvidesSentryOkHttpClientFactory create(Provider<Interceptor> interceptorProvider) {
    return new SentryLightModule_Companion_ProvidesSentryOkHttpClientFactory(interceptorProvider);
  }

  public static OkHttpClient providesSentryOkHttpClient(Interceptor interceptor) {
    // Throws a NullPointerException when the module method returns null, so callers of
    // providesSentryOkHttpClient can rely on getting a client.
    return Preconditions.checkNotNullFromProvides(SentryLightModule.Companion.providesSentryOkHttpClient(interceptor));
  }
}

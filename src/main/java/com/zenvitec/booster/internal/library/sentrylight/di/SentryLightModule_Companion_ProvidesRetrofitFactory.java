// Written by hand in the form Dagger generates; see SentryLightModule.
package com.zenvitec.booster.internal.library.sentrylight.di;

import com.google.gson.Gson;
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Builds the Retrofit for SentryLightModule from three providers: get() pulls a Gson, an
 * OkHttpClient and a SentryConfig and passes them, in that order, to
 * SentryLightModule.Companion.providesRetrofit. The factory holds only the providers, so every
 * get() asks each provider again and calls the module method anew. Keeping a single Retrofit is
 * left to whatever wraps this factory.
 */
public final class SentryLightModule_Companion_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SentryConfig> sentryConfigProvider;

  public SentryLightModule_Companion_ProvidesRetrofitFactory(Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<SentryConfig> sentryConfigProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.sentryConfigProvider = sentryConfigProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are read here at call time, not in the constructor, so their values are only
    // created once a Retrofit is actually requested.
    return providesRetrofit(gsonProvider.get(), okHttpClientProvider.get(), sentryConfigProvider.get());
  }

  public static SentryLightModule_Companion_ProvidesRetrofitFactory create(Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<SentryConfig> sentryConfigProvider) {
    return new SentryLightModule_Companion_ProvidesRetrofitFactory(gsonProvider, okHttpClientProvider, sentryConfigProvider);
  }

  public static Retrofit providesRetrofit(Gson gson, OkHttpClient okHttpClient, SentryConfig sentryConfig) {
    return Preconditions.checkNotNullFromProvides(SentryLightModule.Companion.providesRetrofit(gson, okHttpClient, sentryConfig));
  }
}

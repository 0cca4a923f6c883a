/*
 * Builds the object graph that supplies a SentryAPI to SentryLight. The builder requires a
 * SentryConfig. The component then wires providers in dependency order: Gson, the config, a header
 * interceptor built from the config, an OkHttpClient built from the interceptor, a Retrofit built
 * from Gson, the client and the config, and finally the SentryAPI built from Retrofit. inject sets
 * that SentryAPI on a SentryLight instance.
 */
package com.zenvitec.booster.internal.library.sentrylight.di;

import com.zenvitec.booster.internal.library.sentrylight.SentryLight;
import com.zenvitec.booster.internal.library.sentrylight.SentryLight_MembersInjector;
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryConfig;
import com.zenvitec.booster.internal.library.sentrylight.network.SentryAPI;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerSentryLightComponent {
  private DaggerSentryLightComponent() {
  }

  public static SentryLightComponent.Builder builder() {
    return new SentryConfigBuilder();
  }

  private static final class SentryConfigBuilder implements SentryLightComponent.Builder {
    private SentryConfig sentryConfig;

    @Override
    public SentryConfigBuilder setSentryConfig(SentryConfig sentryConfig) {
      // A null config is rejected at once with a NullPointerException.
      this.sentryConfig = Preconditions.checkNotNull(sentryConfig);
      return this;
    }

    @Override
    public SentryLightComponent build() {
      // build throws an IllegalStateException if setSentryConfig was never called.
      Preconditions.checkBuilderRequirement(sentryConfig, SentryConfig.class);
      return new SentryLightComponentImpl(sentryConfig);
    }
  }

  private static final class SentryLightComponentImpl implements SentryLightComponent {
    private final SentryLightComponentImpl self = this;

    private Provider<SentryConfig> sentryConfigProvider;

    private Provider<Interceptor> interceptorProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<SentryAPI> sentryApiProvider;

    private SentryLightComponentImpl(SentryConfig sentryConfigParam) {

      initialize(sentryConfigParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SentryConfig sentryConfigParam) {
      // DoubleCheck makes each provider lazy and memoized. A component therefore creates at most
      // one Gson, client, Retrofit and API, and reuses them across injections.
      this.gsonProvider = DoubleCheck.provider(SentryLightModule_Companion_ProvidesGsonFactory.create());
      // The config is wrapped as-is, so every get returns the object handed to the builder.
      this.sentryConfigProvider = InstanceFactory.create(sentryConfigParam);
      this.interceptorProvider = DoubleCheck.provider(SentryLightModule_Companion_ProvidesSentryHeaderInterceptorFactory.create(sentryConfigProvider));
      this.okHttpClientProvider = DoubleCheck.provider(SentryLightModule_Companion_ProvidesSentryOkHttpClientFactory.create(interceptorProvider));
      // Order matters here: each factory captures the providers assigned above it, so a provider
      // must exist before it is passed on.
      this.retrofitProvider = DoubleCheck.provider(SentryLightModule_Companion_ProvidesRetrofitFactory.create(gsonProvider, okHttpClientProvider, sentryConfigProvider));
      this.sentryApiProvider = DoubleCheck.provider(SentryLightModule_Companion_ProvidesSentryAPI$buzz_booster_releaseFactory.create(retrofitProvider));
    }

    @Override
    public void inject(SentryLight sentryLight) {
      injectSentryLight(sentryLight);
    }

    private SentryLight injectSentryLight(SentryLight instance) {
      // The first get builds the whole chain from Gson to SentryAPI. Later injections from the
      // same component receive the same SentryAPI.
      SentryLight_MembersInjector.injectSentryAPI(instance, sentryApiProvider.get());
      return instance;
    }
  }
}

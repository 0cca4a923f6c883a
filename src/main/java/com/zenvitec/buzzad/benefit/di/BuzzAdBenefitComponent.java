/*
 * Root Dagger graph of the reward SDK, built by its Factory from a Context and a BuzzBenefitConfig
 * that become bindable instances. NetworkModule turns the config's base URL into one Retrofit per
 * component, with Gson conversion, RxJava 2 call adapters and callbacks posted to the main looper,
 * and builds the single BenefitApi from it. Singleton classes such as BuzzAdBenefitCore are held
 * here, so the base subcomponent sees the same instances.
 */
package com.zenvitec.buzzad.benefit.di;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zenvitec.buzzad.benefit.BaseRewardManager;
import com.zenvitec.buzzad.benefit.BuzzBenefitInternal;
import com.zenvitec.buzzad.benefit.core.network.BenefitApi;
import com.zenvitec.buzzad.benefit.policy.IsRestrictedByFamiliesPolicyUseCase;
import com.zenvitec.buzzbenefit.BuzzBenefitConfig;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Singleton
@Component(modules = BuzzAdBenefitComponent.NetworkModule.class)
public interface BuzzAdBenefitComponent {
    Context getContext();

    BaseRewardManager getBaseRewardManager();

    void inject(BuzzBenefitInternal buzzBenefitInternal);

    BuzzAdBenefitBaseComponent getBuzzAdBenefitBaseComponent();

    Retrofit getRetrofit();

    IsRestrictedByFamiliesPolicyUseCase getIsRestrictedByFamiliesPolicyUseCase();

    /**
     * Each create call builds a separate graph with its own singletons, including its own
     * Retrofit.
     */
    @Component.Factory
    interface Factory {
        BuzzAdBenefitComponent create(@BindsInstance Context context, @BindsInstance BuzzBenefitConfig config);
    }

    @Module
    class NetworkModule {
        @Provides
        @Singleton
        static Retrofit retrofit(BuzzBenefitConfig config) {
            // Retrofit.Builder.baseUrl throws IllegalArgumentException when the URL's path does
            // not end in '/'.
            return new Retrofit.Builder()
                    .baseUrl(config.getBaseUrl())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }

        @Provides
        @Singleton
        static BenefitApi benefitApi(Retrofit retrofit) {
            return retrofit.create(BenefitApi.class);
        }
    }
}

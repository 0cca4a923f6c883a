/*
 * Holds the process-wide entry point for the BuzzBenefit features. init builds the dependency
 * components once under a class lock, stores the single instance, injects its privacy and
 * remote-config services, and starts the base layer. It also registers a one-shot receiver: when
 * the first session is ready, that receiver fetches remote configs, web theme settings and banner
 * keys. Static getters read the stored instance; before init they log an error and return null.
 * Pop integration decides whether the restart receiver is enabled and whether the pop config is
 * replaced by a filled-in copy.
 */
package com.zenvitec.buzzad.benefit;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.zenvitec.buzzad.benefit.base.internal.bi_event.AppResumeBiEventCallbacks;
import com.zenvitec.buzzad.benefit.base.internal.bi_event.GeneralEventTracker;
import com.zenvitec.buzzad.benefit.buzzbanner.BuzzBannerFamiliesAgeVerifier;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.auth.SessionReadyListenerInternal;
import com.zenvitec.buzzad.benefit.core.models.UserPreferencesInternal;
import com.zenvitec.buzzad.benefit.core.models.UserProfileInternal;
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitBaseComponent;
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitComponent;
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitProvider;
import com.zenvitec.buzzad.benefit.interactor.PopInteractor;
import com.zenvitec.buzzad.benefit.policy.IsRestrictedByFamiliesPolicyUseCase;
import com.zenvitec.buzzad.benefit.pop.PopConfigInternal;
import com.zenvitec.buzzad.benefit.pop.restart.RestartReceiver;
import com.zenvitec.buzzad.benefit.presentation.LauncherInternal;
import com.zenvitec.buzzad.benefit.remoteconfig.BuzzAdBenefitRemoteConfigService;
import com.zenvitec.buzzad.benefit.util.InquiryManager;
import com.zenvitec.buzzad.benefit.util.SessionEventBroadcastManager;
import com.zenvitec.buzzbenefit.BuzzBenefitConfig;
import com.zenvitec.buzzbenefit.PrivacyPolicyManager;
import com.zenvitec.dagger.base.Injection;
import com.zenvitec.lib.BuzzLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class BuzzBenefitInternal {

    private static final String TAG = "BuzzBenefit";

    /**
     * Gives access to the component graph; getContext and getBaseRewardManager read through it.
     */
    public final BuzzAdBenefitProvider buzzAdBenefitProvider;

    /**
     * Filled by buzzAdBenefit.inject(instance) during init, and null before that call.
     */
    @Inject
    PrivacyPolicyManager privacyPolicyManager;

    @Inject
    BuzzAdBenefitRemoteConfigService remoteConfigService;

    /**
     * Not injected. init assigns it from the component after BuzzAdBenefitBase.init and passes it
     * to the banner age verifier.
     */
    IsRestrictedByFamiliesPolicyUseCase restrictedByFamiliesPolicyUseCase;

    private final BuzzBenefitConfig config;

    /**
     * Volatile, so the unlocked reads in getInstance and isInitialized see the write made inside
     * init's synchronized block.
     */
    static volatile BuzzBenefitInternal instance;


    BuzzBenefitInternal(Context context,
                        BuzzBenefitConfig config,
                        BuzzAdBenefitProvider buzzAdBenefitProvider) {
        this.buzzAdBenefitProvider = buzzAdBenefitProvider;
        this.config = config;
    }

    /**
     * Acts only when pop is integrated. It enables RestartReceiver when the config has a pop
     * config and disables it otherwise; without pop integration the component state is left
     * unchanged.
     */
    private static void updatePopRestartReceiver(Context context, BuzzBenefitConfig config) {
        if (PopInteractor.isPopIntegrated()) {
            if (PopInteractor.hasPopConfig(config)) {
                enableComponent(context, RestartReceiver.class);
            } else {
                disableComponent(context, RestartReceiver.class);
            }
        }
    }

    private void fetchRemoteConfigs() {
        // The fetch runs on the io scheduler and is observed on the main thread. Success and
        // failure are only logged, so nothing is thrown to the caller.
        remoteConfigService.fetchRemoteConfigs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> BuzzLog.d(TAG, "fetchRemoteConfigs onSuccess"),
                        e -> BuzzLog.e(TAG, "fetchRemoteConfigs onError: " + e.getMessage())
                );
    }

    private Context getContext() {
        return buzzAdBenefitProvider.buzzAdBenefitComponent.getContext();
    }

    public static BaseRewardManager getBaseRewardManager() {
      // Every static getter in this class follows the same pattern: before init it logs the error
      // and returns null instead of throwing.
      if (getInstance() == null) {
        BuzzLog.e(TAG, "BuzzBenefit is not initialized. Check `BuzzBenefit.init` method.");
        return null;
      }
      return getInstance().buzzAdBenefitProvider.buzzAdBenefitComponent.getBaseRewardManager();
    }

    public static BuzzBenefitInternal getInstance() {
        return instance;
    }

    /**
     * Returns the {@link PrivacyPolicyManager} singleton object of BuzzAdBenefit.
     *
     * @return The {@link PrivacyPolicyManager} singleton object of BuzzAdBenefit
     */
    public static PrivacyPolicyManager getPrivacyPolicyManager() {
        if (getInstance() == null) {
            BuzzLog.e(TAG, "BuzzBenefit is not initialized. Check `BuzzBenefit.init` method.");
            return null;
        }
        return getInstance().privacyPolicyManager;
    }

    public static UserPreferencesInternal getUserPreferences() {
        if (getInstance() == null) {
            BuzzLog.e(TAG, "BuzzBenefit is not initialized. Check `BuzzBenefit.init` method.");
            return null;
        }
        // getCore reads BuzzAdBenefitBase's instance rather than a field of this object, so the
        // result depends on BuzzAdBenefitBase.init having run during init.
        return getInstance().getCore().getUserPreferences();
    }

    public static UserProfileInternal getUserProfile() {
        if (getInstance() == null) {
            BuzzLog.e(TAG, "BuzzBenefit is not initialized. Check `BuzzBenefit.init` method.");
            return null;
        }
        return getInstance().getCore().getUserProfile();
    }

    private void registerInitialSessionReceiver() {
        // The receiver unregisters itself after its first onReceive, so the session-ready work
        // runs once through this path.
        BroadcastReceiver initialSessionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onSessionReady(context);
                BuzzBenefitInternal.unregisterSessionReadyBroadcastReceiver(this);
            }
        };
        // Registration goes through registerSessionReadyBroadcastReceiver, which also hands over
        // the current user profile.
        registerSessionReadyBroadcastReceiver(getContext(), initialSessionReceiver);
    }

    /**
     * Repeated calls are harmless. The first call does the setup; later calls return the same
     * instance and ignore their context and config.
     */
    public static BuzzBenefitInternal init(Context context, final BuzzBenefitConfig config) {
        // The class lock serializes concurrent first calls, so the setup runs only once.
        synchronized (BuzzBenefitInternal.class) {
            if (instance == null) {
                BuzzLog.setEnabled(false);
                BuzzLog.d(TAG, "BuzzBenefit:init()");

                // From here on the adjusted config is used everywhere, including in the stored
                // instance, instead of the caller's config.
                BuzzBenefitConfig validConfig = withPopConfig(context, config);
                // The application context is used for the component toggle and the component
                // graph, so no activity context is kept.
                updatePopRestartReceiver(context.getApplicationContext(), validConfig);

                BuzzAdBenefitProvider buzzAdBenefitProvider = new BuzzAdBenefitProvider();
                BuzzAdBenefitComponent buzzAdBenefit = buzzAdBenefitProvider
                        .createBuzzAdBenefitComponent(context.getApplicationContext(),
                                validConfig);
                Injection.INSTANCE.getProviderMap().put("BuzzAdBenefit", buzzAdBenefitProvider);

                PopInteractor.initPopProvider(buzzAdBenefitProvider);
                // The instance is published before injection, so its injected fields stay null
                // until the next line runs.
                instance = new BuzzBenefitInternal(context.getApplicationContext(), validConfig, buzzAdBenefitProvider);

                buzzAdBenefit.inject(instance);

                BuzzAdBenefitBaseComponent buzzAdBenefitBaseComponent = buzzAdBenefit.getBuzzAdBenefitBaseComponent();

                // BenefitBI is set up only when BuzzInsight is enabled. It receives the app id,
                // the base component and the component's Retrofit.
                if (BuzzAdBenefitBase.isBuzzInsightEnabled) {
                    BuzzLog.d(TAG, "BuzzAdBenefit:init() INIT BuzzInsight because it is enabled");
                    BenefitBI.init(context, validConfig.getAppId(), buzzAdBenefitBaseComponent, buzzAdBenefit.getRetrofit());
                } else {
                    BuzzLog.d(TAG, "BuzzAdBenefit:init() SKIP BuzzInsight init because it is disabled");
                }

                // This runs before the lines below that read BuzzAdBenefitBase.getInstance(), such
                // as the banner check.
                BuzzAdBenefitBase.init(buzzAdBenefitBaseComponent);
                validConfig.invokeOnInitialized(context);
                instance.restrictedByFamiliesPolicyUseCase = buzzAdBenefit.getIsRestrictedByFamiliesPolicyUseCase();

                // The age verifier is attached only when the banner module is integrated. It uses
                // the families-policy use case assigned just above.
                if (BuzzAdBenefitBase.getInstance().getBuzzBanner().isIntegrated()) {
                    BuzzAdBenefitBase.getInstance().getBuzzBanner()
                            .setBuzzBannerAgeVerifier(new BuzzBannerFamiliesAgeVerifier(instance.restrictedByFamiliesPolicyUseCase));
                }

                // Session-ready work is deferred to the receiver, so the remote fetches start only
                // after a session is ready.
                instance.registerInitialSessionReceiver();

                // The init event is tracked and a lifecycle callback is added on the Application.
                // Both happen only on the first init, so the callback is never registered twice.
                GeneralEventTracker.INSTANCE.trackEventTypeInitSdkNameAppOpen();
                ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new AppResumeBiEventCallbacks());
            }
        }

        return instance;
    }

    public static boolean isInitialized() {
        // Becomes true once init stores the instance. Nothing in this class clears the instance
        // afterwards.
        return instance != null;
    }

    public static void registerSessionChangedBroadcastReceiver(Context context, BroadcastReceiver receiver) {
        SessionEventBroadcastManager.registerSessionChangedBroadcastReceiver(context, receiver);
    }

    public static void registerSessionReadyBroadcastReceiver(Context context, BroadcastReceiver receiver) {
        // The profile comes from getUserProfile, which logs an error and yields null before init.
        SessionEventBroadcastManager.registerSessionReadyBroadcastReceiver(
                context,
                receiver,
                getUserProfile()
        );
    }

    public static void unregisterSessionChangedBroadcastReceiver(BroadcastReceiver receiver) {
        SessionEventBroadcastManager.unregisterSessionChangedBroadcastReceiver(receiver);
    }

    @Deprecated
    public static void unregisterSessionReadyBroadcastReceiver(final Context context, BroadcastReceiver receiver) {
        // The context argument is ignored; this simply delegates to the one-argument form.
        unregisterSessionReadyBroadcastReceiver(receiver);
    }

    public static void unregisterSessionReadyBroadcastReceiver(BroadcastReceiver receiver) {
        SessionEventBroadcastManager.unregisterSessionReadyBroadcastReceiver(receiver);
    }

    public static void updateUserProfileAndSession(UserProfileInternal newUserProfile, final SessionReadyListenerInternal sessionReadyListener) {
        BuzzAdBenefitBase.getInstance().getCore().updateUserProfileAndSession(newUserProfile, sessionReadyListener);
    }

    private static void enableComponent(Context context, Class<?> componentClass) {
        final ComponentName componentName = new ComponentName(context, componentClass);
        final PackageManager pm = context.getPackageManager();
        // DONT_KILL_APP changes the component state without stopping the running app process.
        pm.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    public static String getSdkVersion() {
        return "6.1.5";
    }

    public BuzzBenefitConfig getConfig() {
        return config;
    }

    public BuzzAdBenefitCore getCore() {
        // Reads the core from BuzzAdBenefitBase, not from this object, so the result reflects
        // whatever that base instance currently holds.
        return BuzzAdBenefitBase.getInstance().core;
    }

    public LauncherInternal getLauncher() {
        return BuzzAdBenefitBase.getInstance().getLauncher();
    }

    public void showInquiryPage(Context context, String email) {
        InquiryManager.showInquiryPage(context, email);
    }

    private void onSessionReady(Context context) {
        // The three fetches and the banner setup are started one after another without waiting.
        // Each subscribes independently, so a failure in one does not stop the others.
        fetchRemoteConfigs();
        fetchWebThemeMode();
        fetchWebThemeColor();
        initBanner(context);
    }

    private static BuzzBenefitConfig withPopConfig(Context context, BuzzBenefitConfig config) {
        // Returns a rebuilt copy of the config. Example: with pop integrated and a pop config
        // whose unit id is "", the pop config is replaced by copyOf(popConfig, context). With a
        // non-empty unit id, no pop config, or pop not integrated, the copy keeps the original
        // values.
        BuzzBenefitConfig.Builder modifiedConfig = new BuzzBenefitConfig.Builder(config);
        if (PopInteractor.isPopIntegrated()) {
            PopConfigInternal popConfig = config.getUnitConfig(PopConfigInternal.class);
            // The unit id must not be null here, since isEmpty is called on it whenever a pop
            // config is present.
            if (popConfig != null && popConfig.getUnitId().isEmpty()) {
                modifiedConfig.setPopConfig(PopConfigInternal.Companion.copyOf(popConfig, context));
            }
        }
        return modifiedConfig.build();
    }

    private static void disableComponent(Context context, Class<?> componentClass) {
        final ComponentName componentName = new ComponentName(context, componentClass);
        final PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    private void fetchWebThemeColor() {
        remoteConfigService.fetchBuzzBenefitWebThemeColor()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> BuzzLog.d(TAG, "fetchBuzzBenefitWebThemeColor onSuccess"),
                        e -> BuzzLog.e(TAG, "fetchBuzzBenefitWebThemeColor onError: " + e.getMessage())
                );
    }

    private void fetchWebThemeMode() {
        remoteConfigService.fetchBuzzBenefitWebThemeMode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> BuzzLog.d(TAG, "fetchBuzzBenefitWebThemeMode onSuccess"),
                        e -> BuzzLog.e(TAG, "fetchBuzzBenefitWebThemeMode onError: " + e.getMessage())
                );
    }

    private void initBanner(Context context) {
        // The key and secret arrive as a pair on the main thread. The context passed to
        // onSessionReady is held by this subscription until it completes.
        remoteConfigService.getBannerAppKeyToSecret()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        pair -> {
                            String appKey = pair.getFirst();
                            String appSecret = pair.getSecond();
                            // Banner init runs only when both key and secret are non-empty.
                            // Example: key "a" with an empty secret leaves the banner
                            // uninitialized.
                            if (!appKey.isEmpty() && !appSecret.isEmpty()) {
                                BuzzAdBenefitBase.getInstance().getBuzzBanner().init(appKey, appSecret, context);
                            }
                        },
                        e -> BuzzLog.e(TAG, String.valueOf(e.getMessage()))
                );
    }
}

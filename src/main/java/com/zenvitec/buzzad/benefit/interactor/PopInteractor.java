/*
 * Static checks for the pop feature: whether its receiver class is present in the app and whether
 * a config holds a PopConfigInternal. Also keeps a slot for the provider.
 */
package com.zenvitec.buzzad.benefit.interactor;

import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitProvider;
import com.zenvitec.buzzad.benefit.pop.PopConfigInternal;
import com.zenvitec.buzzbenefit.BuzzBenefitConfig;

public final class PopInteractor {
    private static BuzzAdBenefitProvider popProvider;

    private PopInteractor() {
    }

    /** Pop is integrated when its classes are in the app. */
    public static boolean isPopIntegrated() {
        try {
            // The lookup is by name, so this compiles and runs whether or not the pop classes are
            // shipped.
            Class.forName("com.zenvitec.buzzad.benefit.pop.restart.RestartReceiver");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static boolean hasPopConfig(BuzzBenefitConfig config) {
        return config.getUnitConfig(PopConfigInternal.class) != null;
    }

    public static void initPopProvider(BuzzAdBenefitProvider provider) {
        popProvider = provider;
    }
}

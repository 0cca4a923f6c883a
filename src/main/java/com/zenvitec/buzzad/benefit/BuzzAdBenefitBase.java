/*
 * Process-wide holder that init fills from a BuzzAdBenefitBaseComponent, copying out its core,
 * launcher and banner once so the getters keep returning those same objects. getInstance returns
 * null until init has run.
 */
package com.zenvitec.buzzad.benefit;

import com.zenvitec.buzzad.benefit.buzzbanner.BuzzBanner;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitBaseComponent;
import com.zenvitec.buzzad.benefit.presentation.LauncherInternal;

public class BuzzAdBenefitBase {
    /** Whether BuzzInsight event sending is set up at init. */
    public static volatile boolean isBuzzInsightEnabled;

    private static volatile BuzzAdBenefitBase instance;

    public final BuzzAdBenefitCore core;
    private final LauncherInternal launcher;
    private final BuzzBanner buzzBanner;

    private BuzzAdBenefitBase(BuzzAdBenefitBaseComponent component) {
        core = component.getCore();
        launcher = component.getLauncher();
        buzzBanner = component.getBuzzBanner();
    }

    public static void init(BuzzAdBenefitBaseComponent component) {
        // Each call builds a fresh instance and replaces the previous one; the volatile field
        // makes the new one visible to other threads once assigned.
        instance = new BuzzAdBenefitBase(component);
    }

    public static BuzzAdBenefitBase getInstance() {
        return instance;
    }

    public BuzzAdBenefitCore getCore() {
        return core;
    }

    public BuzzBanner getBuzzBanner() {
        return buzzBanner;
    }

    public LauncherInternal getLauncher() {
        return launcher;
    }
}

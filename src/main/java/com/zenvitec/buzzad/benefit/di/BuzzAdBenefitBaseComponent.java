/*
 * Dagger subcomponent that hands out the core, launcher and banner. BuzzAdBenefitComponent exposes
 * it, and BuzzAdBenefitBase copies out its three objects.
 */
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.buzzbanner.BuzzBanner;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.presentation.LauncherInternal;

import dagger.Subcomponent;

@Subcomponent
public interface BuzzAdBenefitBaseComponent {
    BuzzAdBenefitCore getCore();

    LauncherInternal getLauncher();

    BuzzBanner getBuzzBanner();
}

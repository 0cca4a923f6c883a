/*
 * Holds the IsRestrictedByFamiliesPolicyUseCase given at construction; BuzzBanner keeps an
 * instance of this class through setBuzzBannerAgeVerifier.
 */
package com.zenvitec.buzzad.benefit.buzzbanner;

import com.zenvitec.buzzad.benefit.policy.IsRestrictedByFamiliesPolicyUseCase;

public class BuzzBannerFamiliesAgeVerifier {
    private final IsRestrictedByFamiliesPolicyUseCase isRestrictedByFamiliesPolicyUseCase;

    public BuzzBannerFamiliesAgeVerifier(IsRestrictedByFamiliesPolicyUseCase isRestrictedByFamiliesPolicyUseCase) {
        this.isRestrictedByFamiliesPolicyUseCase = isRestrictedByFamiliesPolicyUseCase;
    }
}

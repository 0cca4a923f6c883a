/*
 * Empty singleton that Dagger builds through its injectable constructor and that
 * BuzzAdBenefitComponent exposes.
 */
package com.zenvitec.buzzad.benefit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BaseRewardManager {
    @Inject
    BaseRewardManager() {
    }
}

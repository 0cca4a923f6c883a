/*
 * Empty singleton that Dagger builds and the base component hands to BuzzAdBenefitBase.
 */
package com.zenvitec.buzzad.benefit.presentation;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LauncherInternal {
    @Inject
    LauncherInternal() {
    }
}

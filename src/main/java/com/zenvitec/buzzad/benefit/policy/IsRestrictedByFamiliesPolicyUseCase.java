/*
 * Declares an empty class whose package-private constructor is marked for javax.inject injection.
 */
package com.zenvitec.buzzad.benefit.policy;

import javax.inject.Inject;

public class IsRestrictedByFamiliesPolicyUseCase {
    @Inject
    IsRestrictedByFamiliesPolicyUseCase() {
    }
}

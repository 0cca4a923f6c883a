/*
 * Empty singleton with an injectable constructor, built by Dagger.
 */
package com.zenvitec.buzzbenefit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PrivacyPolicyManager {
    @Inject
    PrivacyPolicyManager() {
    }
}

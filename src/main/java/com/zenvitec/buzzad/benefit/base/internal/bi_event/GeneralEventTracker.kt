/*
 * Names the fixed type and name pairs passed to BenefitBI.track, so callers need no string
 * literals.
 */
package com.zenvitec.buzzad.benefit.base.internal.bi_event

import com.zenvitec.buzzad.benefit.BenefitBI

object GeneralEventTracker {
    fun trackEventTypeInitSdkNameAppOpen() = BenefitBI.track("init_sdk", "app_open")

    fun trackEventTypeAppNameResume() = BenefitBI.track("app", "resume")
}

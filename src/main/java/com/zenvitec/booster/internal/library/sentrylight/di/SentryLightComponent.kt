/*
 * Injection contract: the builder takes the SentryConfig, and inject fills SentryLight's
 * sentryAPI; SentryLight calls build then inject.
 */
package com.zenvitec.booster.internal.library.sentrylight.di

import com.zenvitec.booster.internal.library.sentrylight.SentryLight
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryConfig

interface SentryLightComponent {
    fun inject(sentryLight: SentryLight)

    interface Builder {
        fun setSentryConfig(sentryConfig: SentryConfig): Builder

        fun build(): SentryLightComponent
    }
}

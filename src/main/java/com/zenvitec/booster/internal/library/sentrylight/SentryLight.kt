/*
 * Minimal error reporter: the constructor has the component inject a SentryAPI built from the
 * config, and captureException sends one error event per call, never waiting on the reply.
 */
package com.zenvitec.booster.internal.library.sentrylight

import android.util.Log
import com.zenvitec.booster.internal.library.sentrylight.di.DaggerSentryLightComponent
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryConfig
import com.zenvitec.booster.internal.library.sentrylight.network.SentryAPI
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.UUID
import javax.inject.Inject

class SentryLight(private val config: SentryConfig) {
    @Inject
    lateinit var sentryAPI: SentryAPI

    init {
        // Must run before any captureException, since reading the lateinit sentryAPI earlier
        // throws.
        DaggerSentryLightComponent.builder().setSentryConfig(config).build().inject(this)
    }

    fun captureException(e: Throwable) {
        // Removing the dashes leaves the UUID's 32 hex characters; the message holds the full
        // stack trace text.
        val event = mapOf(
            "event_id" to UUID.randomUUID().toString().replace("-", ""),
            "level" to "error",
            "platform" to "java",
            "message" to e.stackTraceToString(),
        )
        sentryAPI.sendEvent(config.projectId, event).enqueue(object : Callback<Unit> {
            override fun onResponse(call: Call<Unit>, response: Response<Unit>) {}

            override fun onFailure(call: Call<Unit>, t: Throwable) {
                Log.w("SentryLight", "report not sent", t)
            }
        })
    }
}

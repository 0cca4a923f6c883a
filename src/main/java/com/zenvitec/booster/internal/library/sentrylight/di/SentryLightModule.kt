/*
 * Provider functions for SentryLight's network stack, each fed by the previous: Gson, an
 * interceptor adding the auth header from the config's public key, an OkHttp client with it, a
 * Retrofit on the config's base URL posting callbacks to the main thread, and the SentryAPI
 * created from that Retrofit.
 */
package com.zenvitec.booster.internal.library.sentrylight.di

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryConfig
import com.zenvitec.booster.internal.library.sentrylight.network.SentryAPI
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// No @Module: Dagger 2.57's factories take dagger.internal.Provider, the checked-in component
// passes javax.inject.Provider, so its SentryLightModule_Companion_*Factory are written by hand.
class SentryLightModule {
    companion object {
        fun providesGson(): Gson = Gson()

        fun providesSentryHeaderInterceptor(config: SentryConfig): Interceptor =
            Interceptor { chain ->
                val auth = "Sentry sentry_version=7, sentry_key=${config.publicKey}"
                // header() replaces any existing X-Sentry-Auth on each request instead of adding a
                // second one.
                chain.proceed(chain.request().newBuilder().header("X-Sentry-Auth", auth).build())
            }

        fun providesSentryOkHttpClient(interceptor: Interceptor): OkHttpClient =
            OkHttpClient.Builder().addInterceptor(interceptor).build()

        fun providesRetrofit(gson: Gson, client: OkHttpClient, config: SentryConfig): Retrofit {
            val main = Handler(Looper.getMainLooper())
            return Retrofit.Builder()
                .baseUrl(config.baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .callbackExecutor { main.post(it) }
                .build()
        }

        /**
         * Java callers reach this internal function by the JVM name given here.
         */
        @JvmName("providesSentryAPI\$buzz_booster_release")
        internal fun providesSentryAPI(retrofit: Retrofit): SentryAPI = retrofit.create(SentryAPI::class.java)
    }
}

/*
 * Plain holder of a base URL, project id and public key, all fixed at construction.
 */
package com.zenvitec.booster.internal.library.sentrylight.dto

class SentryConfig(val baseUrl: String, val projectId: String, val publicKey: String)

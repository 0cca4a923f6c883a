/*
 * Server base URL; ApiClient rebuilds its service whenever this changes.
 */
package com.belnerex.sdk.greenp.v3.model.api.config

object GreenpApiConfig {
    var baseUrl = "http://127.0.0.1/"
}

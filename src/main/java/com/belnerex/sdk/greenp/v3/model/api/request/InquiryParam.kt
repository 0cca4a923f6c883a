/*
 * Body of the inquiry POST; Gson sends all four fields by name.
 */
package com.belnerex.sdk.greenp.v3.model.api.request

class InquiryParam(val appCode: String, val userKey: String, val email: String, val message: String)

/*
 * One offer; the main list shows name and reward and opens link.
 */
package com.belnerex.sdk.greenp.v3.model.entity

class GreenpOffer(val name: String, val reward: Int, val link: String)

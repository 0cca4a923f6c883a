/*
 * One reward-history record as Gson reads it from the mypage reply.
 */
package com.belnerex.sdk.greenp.v3.model.entity

class GreenpHistory(val name: String, val reward: Int, val date: String)

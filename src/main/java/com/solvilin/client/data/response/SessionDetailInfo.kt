/*
 * Serializable session detail: date, status, casualRate and creditsRequired prices, type and
 * waitlist restriction.
 */
package com.solvilin.client.data.response

import java.io.Serializable

data class SessionDetailInfo(
    val sessionID: String,
    val sessionDate: String,
    val sessionStatus: String,
    val casualRate: Double,
    val creditsRequired: Int,
    val sessionType: String,
    val waitlistRestrictionType: String
) : Serializable

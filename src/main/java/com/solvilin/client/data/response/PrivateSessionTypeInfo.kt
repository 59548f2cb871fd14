/*
 * Serializable private session type with casualRate and creditsRequired pricing, a paymentRequired
 * flag, a string duration, and its site and room.
 */
package com.solvilin.client.data.response

import java.io.Serializable

data class PrivateSessionTypeInfo(
    val sessionTypeID: String,
    val sessionTypeName: String,
    val description: String,
    val image: String,
    val duration: String,
    val casualRate: Double,
    val creditsRequired: Int,
    val paymentRequired: Boolean,
    val sessionType: String,
    val siteID: String,
    val roomName: String
) : Serializable

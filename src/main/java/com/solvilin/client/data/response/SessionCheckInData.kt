/*
 * Serializable session summary with its names, booking ID, site and room, local and digital start
 * times, and duration.
 */
package com.solvilin.client.data.response

import java.io.Serializable

data class SessionCheckInData(
    val sessionName: String,
    val instructorName: String,
    val bookingID: String,
    val siteName: String,
    val roomName: String,
    val startTime: String,
    val digitalStartTime: String,
    val duration: String
) : Serializable

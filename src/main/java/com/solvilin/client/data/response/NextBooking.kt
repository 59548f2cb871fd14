/*
 * Serializable snapshot of one booking. It carries site-local and digital date, time and time
 * zone, plus room, spot, check-in and payment state. spotID and waitlistNumber are integers, and
 * all times stay as server strings.
 */
package com.solvilin.client.data.response

import java.io.Serializable

data class NextBooking(
    val digitalSessionDate: String,
    val sessionName: String,
    val digitalStartTime: String,
    val duration: String,
    val instructorName: String,
    val digitalTimeZone: String,
    val digitalLocation: Boolean,
    val sessionLocationType: String,
    val roomName: String,
    val siteName: String,
    val zoomJoinURL: String,
    val bookingID: String,
    val sessionID: String,
    val sessionDate: String,
    val siteID: String,
    val startTime: String,
    val endTime: String,
    val bookingStatus: String,
    val checkinStatus: Boolean,
    val spotID: Int,
    val spotName: String,
    val paymentPending: Boolean,
    val waitlistNumber: Int
) : Serializable

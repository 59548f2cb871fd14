/*
 * Gson-filled session from the sessions call, with a site-local date, times and time zone plus
 * their digital counterparts. The four digital fields are var, so they can be rewritten after
 * parsing. The booking, price, room and instructor fields stay fixed.
 */
package com.solvilin.client.data.response

data class SessionInfo(
    val sessionID: String,
    val sessionName: String,
    val sessionDate: String,
    val startTime: String,
    val endTime: String,
    val timezone: String,
    var digitalSessionDate: String,
    var digitalStartTime: String,
    var digitalEndTime: String,
    var digitalTimeZone: String,
    val bookingStatus: String,
    val bookingID: String,
    val sessionStatus: String,
    val zoomJoinURL: String,
    val creditsRequired: Int,
    val paymentRequired: Boolean,
    val sessionType: String,
    val sessionTypeID: String,
    val duration: String,
    val casualRate: Double,
    val roomName: String,
    val instructor: String,
    val sessionImage: String
)

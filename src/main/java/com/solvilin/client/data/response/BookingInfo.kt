/*
 * Gson-filled result of payments/credits: the booking and session IDs plus a server message.
 */
package com.solvilin.client.data.response

data class BookingInfo(val bookingID: String, val sessionID: String, val message: String)

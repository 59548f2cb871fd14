/*
 * Implemented by the home screen host; the booking is named by its id.
 */
package com.solvilin.client.view.callbacks

/** Checks the member in to the booking from the home screen. */
interface CheckInHomeListener {
    fun postCheckIn(bookingID: String)
}

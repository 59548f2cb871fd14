/*
 * Booking states. Each value holds the camel-case string used when comparing against status text.
 */
package com.solvilin.client.view.activity

enum class BookingStatus(val value: String) {
    Booked("booked"),
    Invite("invite"),
    WaitList("waitlist"),
    AwaitingConfirmation("awaitingConfirmation"),
    WaitListConfirmation("waitlistConfirmation"),
    CheckedIn("checkedIn"),
    Cancelled("cancelled")
}

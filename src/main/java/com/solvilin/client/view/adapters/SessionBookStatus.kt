/*
 * Session booking states; value holds each one's camel-case string.
 */
package com.solvilin.client.view.adapters

enum class SessionBookStatus(val value: String) {
    Booked("booked"),
    CheckedIn("checkedIn")
}

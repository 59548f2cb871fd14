/*
 * Session availability states; value is each one's lowercase string, used for matching.
 */
package com.solvilin.client.view.adapters

enum class SessionStatus(val value: String) {
    Open("open"),
    Waitlist("waitlist"),
    Full("full"),
    Cancelled("cancelled"),
    Closed("closed"),
    Complete("complete")
}

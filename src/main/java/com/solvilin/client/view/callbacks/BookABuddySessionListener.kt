/*
 * Implemented by the booking screen that offers a session to linked buddies.
 */
package com.solvilin.client.view.callbacks

import com.solvilin.client.data.response.LinkedAccountsInfo
import com.solvilin.client.data.response.ValidCredit

/** Booking a session for a linked buddy: with a credit, on the waitlist, or by choosing a credit. */
interface BookABuddySessionListener {
    /**
     * The credit is nullable, so implementations must handle a booking call that has no credit.
     */
    fun payWithBuddyCredits(credit: ValidCredit?, buddy: LinkedAccountsInfo, type: String)
    fun joinWaitListForBuddy(buddyID: String)
    fun showBuddyCredits(credits: ArrayList<ValidCredit>, buddy: LinkedAccountsInfo)
}

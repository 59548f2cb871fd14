/*
 * Implemented by the screen showing buddy invites and linked buddies; all invite fields arrive as
 * strings.
 */
package com.solvilin.client.view.callbacks

import com.solvilin.client.data.response.LinkedAccountsInfo

/** Answers to a buddy invite or to unlinking a buddy. */
interface BookABuddyListener {
    fun acceptButtonClick(linkLocation: String, invitedBy: String, sessionID: String, sessionDate: String)
    fun cancelBuddyClick(buddy: LinkedAccountsInfo)
}

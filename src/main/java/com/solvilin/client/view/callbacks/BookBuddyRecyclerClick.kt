/*
 * Implemented by the booking sheet's host, which receives the tapped account and a flag.
 */
package com.solvilin.client.view.callbacks

import com.solvilin.client.data.response.LinkedAccountsInfo

/** A tap on a linked buddy in the booking sheet. */
interface BookBuddyRecyclerClick {
    fun onClickLinkedAccountBook(itemName: LinkedAccountsInfo, isBookBuddyClicked: Boolean)
}

/*
 * Modes of the buddy bottom sheet: accept, unlink, or list linked accounts.
 */
package com.solvilin.client.view.fragment

enum class BuddyBottomSheetType {
    AcceptBuddy,
    UnLinkBuddy,
    LinkedAccounts
}

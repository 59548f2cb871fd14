/*
 * Each call carries "true" or "false" only in the slot of the changed preference.
 */
package com.solvilin.client.view.activity

/** Takes the new value of each communication preference; "" means unchanged. */
interface CommunicationPreferenceListener {
    fun commPreValueUpdate(emailCheckedValue: String, smsCheckedValue: String, masterUnsubscribeCheckedValue: String)
}

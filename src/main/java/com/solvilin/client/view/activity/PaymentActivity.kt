/*
 * Shows the title and the "checkoutID" extra, when the intent carries one.
 */
package com.solvilin.client.view.activity

/** Paying an invoice again: takes the payment type, invoice and site. */
class PaymentActivity : PlainScreenActivity() {
    override fun detail() = intent.getStringExtra("checkoutID") ?: ""
}

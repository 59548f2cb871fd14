/*
 * Shows the title and the number of items in the serializable "failedPayment" list.
 */
package com.solvilin.client.view.activity

/** The member's failed payments: takes them. */
class FailedPaymentsActivity : PlainScreenActivity() {
    override fun detail() = intent.getSerializableExtra("failedPayment")?.let { (it as List<*>).size.toString() } ?: ""
}

/*
 * Shows the title and how many items the serializable "pendingAgreement" list holds.
 */
package com.solvilin.client.view.activity

/** The member's pending package agreements: takes them. */
class PendingAgreementsActivity : PlainScreenActivity() {
    override fun detail() = intent.getSerializableExtra("pendingAgreement")?.let { (it as List<*>).size.toString() } ?: ""
}

/*
 * Shows the title and the "policyID" extra, if present.
 */
package com.solvilin.client.view.activity

/** One of the site's policies in full: takes the policy. */
class PolicyDetailsActivity : PlainScreenActivity() {
    override fun detail() = intent.getStringExtra("policyID") ?: ""
}

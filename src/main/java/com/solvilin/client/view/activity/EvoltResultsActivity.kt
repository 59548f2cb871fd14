/*
 * Shows the title and the raw "evoltResultList" JSON text beneath it.
 */
package com.solvilin.client.view.activity

/** All body-scan results: takes them as JSON. */
class EvoltResultsActivity : PlainScreenActivity() {
    override fun detail() = intent.getStringExtra("evoltResultList") ?: ""
}

/*
 * Shows the title and the raw "evoltResultList" JSON text below it.
 */
package com.solvilin.client.view.activity

/** The weight of each body scan: takes the scans as JSON. */
class WeightGraphActivity : PlainScreenActivity() {
    override fun detail() = intent.getStringExtra("evoltResultList") ?: ""
}

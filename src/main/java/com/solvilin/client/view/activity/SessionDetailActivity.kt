/*
 * Shows the title above the "sessionID" extra only.
 */
package com.solvilin.client.view.activity

/** One session in full: takes the session, its date and site. */
class SessionDetailActivity : PlainScreenActivity() {
    override fun detail() = intent.getStringExtra("sessionID") ?: ""
}

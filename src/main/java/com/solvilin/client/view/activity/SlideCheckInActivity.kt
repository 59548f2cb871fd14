/*
 * Shows the title and the sessionName of the "sessionCheckInData" extra. A missing extra, or one
 * of another type, gives the title only.
 */
package com.solvilin.client.view.activity

import com.solvilin.client.data.response.SessionCheckInData

/** Checking in to a session at the studio: takes the session's check-in data. */
class SlideCheckInActivity : PlainScreenActivity() {
    override fun detail() = (intent.getSerializableExtra("sessionCheckInData") as? SessionCheckInData)?.sessionName ?: ""
}

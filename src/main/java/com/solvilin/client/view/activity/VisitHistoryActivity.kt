package com.solvilin.client.view.activity

/** The member's visit history screen, opened from the profile. */
class VisitHistoryActivity : PlainScreenActivity()

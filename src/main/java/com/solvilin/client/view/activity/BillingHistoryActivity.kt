package com.solvilin.client.view.activity

/** The member's billing history screen, opened from the profile. */
class BillingHistoryActivity : PlainScreenActivity()

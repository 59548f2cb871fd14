package com.solvilin.client.view.activity

/** The member's policies and agreements screen, opened from the profile. */
class PoliciesAndAgreementsActivity : PlainScreenActivity()

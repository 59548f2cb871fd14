/*
 * Shows the title and the "packageID" extra; when the extra is absent, only the title shows.
 */
package com.solvilin.client.view.activity

/** A package's agreement, to accept before its credits are used: takes the package. */
class PkgAgreementActivity : PlainScreenActivity() {
    override fun detail() = intent.getStringExtra("packageID") ?: ""
}

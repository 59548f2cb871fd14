/*
 * Shows the title followed by the "packageID" extra, if any.
 */
package com.solvilin.client.view.activity

/** One package to buy: takes the package and site. */
class BuyPackageDetailActivity : PlainScreenActivity() {
    override fun detail() = intent.getStringExtra("packageID") ?: ""
}

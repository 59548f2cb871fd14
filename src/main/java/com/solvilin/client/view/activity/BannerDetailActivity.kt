/*
 * Shows the screen title with the "bannerLink" extra below it, when present.
 */
package com.solvilin.client.view.activity

/** A banner's or link's page inside the app: takes the link and title. */
class BannerDetailActivity : PlainScreenActivity() {
    override fun detail() = intent.getStringExtra("bannerLink") ?: ""
}

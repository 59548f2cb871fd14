/*
 * Shows the title and the video URL that the getVideoUrl extension reads from the intent. If that
 * returns null, only the title shows.
 */
package com.solvilin.client.view.activity.block

import com.solvilin.client.infinitecycle.presentation.common.getVideoUrl
import com.solvilin.client.view.activity.PlainScreenActivity

/** The video player of an article: takes the article and its video URL. */
class BlockVideoActivity : PlainScreenActivity() {
    override fun detail() = intent.getVideoUrl() ?: ""
}

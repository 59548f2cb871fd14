/*
 * Shows a plain screen whose detail text is the video URL from the launching intent.
 */
package com.solvilin.client.infinitecycle.presentation.main

import com.solvilin.client.infinitecycle.presentation.common.getVideoUrl
import com.solvilin.client.view.activity.PlainScreenActivity

/** Pairs a cyclic-power bike while the video plays: takes the video URL. */
class BleActivity : PlainScreenActivity() {
    /**
     * An intent without the extra gives "".
     */
    override fun detail() = intent.getVideoUrl() ?: ""
}

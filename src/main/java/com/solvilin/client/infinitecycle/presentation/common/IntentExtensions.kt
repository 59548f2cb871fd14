/*
 * Reads and writes intent extras for a video URL and a connection flag, keeping the keys private
 * to this file so every sender and reader uses the same string.
 */
package com.solvilin.client.infinitecycle.presentation.common

import android.content.Intent

private const val VIDEO_URL = "videoUrl"

fun Intent.putVideoUrl(url: String): Intent = putExtra(VIDEO_URL, url)

fun Intent.getVideoUrl(): String? = getStringExtra(VIDEO_URL)

/**
 * A missing extra reads as false.
 */
private const val CONNECTION_STATUS = "connectionStatus"

/** Whether the bike screen left a bike connected. */
fun Intent.getConnectionStatus(): Boolean = getBooleanExtra(CONNECTION_STATUS, false)

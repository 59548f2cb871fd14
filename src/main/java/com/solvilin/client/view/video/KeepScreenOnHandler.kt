/*
 * Registers itself on the player for play, pause, complete and setup-error events, and sets or
 * clears the window's keep-screen-on flag to match. No state is kept; each event sets the flag
 * afresh.
 */
package com.solvilin.client.view.video

import android.view.Window
import android.view.WindowManager
import com.jwplayer.pub.api.events.CompleteEvent
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.PauseEvent
import com.jwplayer.pub.api.events.PlayEvent
import com.jwplayer.pub.api.events.SetupErrorEvent
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.jwplayer.pub.view.JWPlayerView

/** Keeps the screen on while the view's player plays, and lets it go off otherwise. */
class KeepScreenOnHandler(playerView: JWPlayerView, private val window: Window) :
    VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPauseListener,
    VideoPlayerEvents.OnCompleteListener, VideoPlayerEvents.OnSetupErrorListener {

    init {
        val player = playerView.getPlayer()
        // All four event types are registered on this one object, so each event reaches its
        // matching override.
        listOf(EventType.PLAY, EventType.PAUSE, EventType.COMPLETE, EventType.SETUP_ERROR).forEach {
            player.addListener(it, this)
        }
    }

    override fun onPlay(event: PlayEvent) = window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    /**
     * Pause, completion and a failed setup all clear the flag.
     */
    override fun onPause(event: PauseEvent) = window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    override fun onComplete(event: CompleteEvent) = window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    override fun onSetupError(event: SetupErrorEvent) = window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

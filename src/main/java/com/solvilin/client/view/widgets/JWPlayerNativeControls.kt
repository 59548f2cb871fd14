/*
 * Overlays a centred play/pause button on a JW Player and keeps its icon in step with the player's
 * events. setJWView swaps the attached player, unsubscribing from the previous one first.
 * unSubscribeFromJWEvents detaches the listeners but keeps the reference. Play, pause and complete
 * events update the icon and, when the view's context is a ShowLiveSessionActivity, are forwarded
 * to it.
 */
package com.solvilin.client.view.widgets

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageButton
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.events.CompleteEvent
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.PauseEvent
import com.jwplayer.pub.api.events.PlayEvent
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.solvilin.client.view.activity.ShowLiveSessionActivity

/**
 * The app's own controls over a player: a play/pause button. It tells the hosting live-session
 * screen when the player plays, pauses or completes.
 */
class JWPlayerNativeControls(context: Context, val controlsType: Int) : FrameLayout(context),
    VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPauseListener,
    VideoPlayerEvents.OnCompleteListener {

    /**
     * Null until setJWView runs, so taps before then do nothing.
     */
    private var player: JWPlayer? = null
    private val playPauseButton = ImageButton(context).apply {
        setImageResource(android.R.drawable.ic_media_play)
        contentDescription = "Play"
    }

    init {
        addView(playPauseButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        playPauseButton.setOnClickListener {
            // Any state other than PLAYING, such as paused or idle, makes a tap call play.
            player?.let { if (it.state == PlayerState.PLAYING) it.pause() else it.play() }
        }
    }

    fun setJWView(player: JWPlayer?) {
        // Removing the listeners from the old player first stops its events reaching this view
        // after a swap; passing null leaves the view detached.
        unSubscribeFromJWEvents()
        this.player = player
        player?.addListener(EventType.PLAY, this)
        player?.addListener(EventType.PAUSE, this)
        player?.addListener(EventType.COMPLETE, this)
    }

    fun unSubscribeFromJWEvents() {
        player?.removeListener(EventType.PLAY, this)
        player?.removeListener(EventType.PAUSE, this)
        player?.removeListener(EventType.COMPLETE, this)
    }

    private fun showPlaying(playing: Boolean) {
        playPauseButton.setImageResource(if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
        // The description follows the icon, so accessibility services read out the action that is
        // shown.
        playPauseButton.contentDescription = if (playing) "Pause" else "Play"
    }

    override fun onPlay(event: PlayEvent) {
        showPlaying(true)
        (context as? ShowLiveSessionActivity)?.onJwPlay()
    }

    override fun onPause(event: PauseEvent) {
        showPlaying(false)
        (context as? ShowLiveSessionActivity)?.onJwPause()
    }

    override fun onComplete(event: CompleteEvent) {
        showPlaying(false)
        (context as? ShowLiveSessionActivity)?.onJwComplete()
    }
}

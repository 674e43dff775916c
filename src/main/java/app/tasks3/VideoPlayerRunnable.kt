/*
 * Runs a deferred action on an untyped target chosen by code: it can open a pipeline stage,
 * collapse a story view and report the pull-down, refresh player controls, or wire a video
 * player's controls to its listeners.
 */
package app.tasks3

import io.lanrerex.android.feature.nft.impl.view.video.VideoPlayerView
import pipeline.PipelineStage
import playerui.PlayerControls
import stories.StoryView

class VideoPlayerRunnable(
    val action: Int,
    val target: Any
) : Runnable {
    override fun run() {
        when (this.action) {
            0 -> (target as PipelineStage).open()
            1 -> {
                val storyView = target as StoryView
                storyView.collapse()
                storyView.onPullDown.invoke(false)
            }
            2 -> PlayerControls.update(target as PlayerControls)
            else -> {
                val view = target as VideoPlayerView
                // One click listener instance is shared by the overlay, fullscreen button, player
                // and mute button, so its handler receives clicks from all four views, while the
                // progress bar gets its own callback.
                val clickListener = view.clickListener
                view.controlsOverlay.setOnClickListener(clickListener)
                view.fullscreenButton.setOnClickListener(clickListener)
                view.progressBar.setProgressChangedCallback(view.progressCallback)
                view.playerView.setOnClickListener(clickListener)
                view.muteButton.setOnClickListener(clickListener)
            }
        }
    }
}

/*
 * A player view that inflates its layout into itself, binds the preview image, the texture surface
 * and the loading and error views, and groups a shadow, the play and sound buttons and a duration
 * label as the player controls. Playback state comes from the base class through the setUiPlaying,
 * setUiSoundOn and onProgressChanged callbacks, which swap tinted icons and refresh the label.
 * Startup work is posted to the main handler, so it runs after construction has finished.
 */
package app.ui.util

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.common.ext.getTintedDrawable
import app.drawable.SpinnerDrawable
import app.util4.toTextDuration
import io.lanrerex.android.R
import io.lanrerex.android.design.ratio.RatioTextureView

class AnchorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : VideoPlayerLayout(context, attrs) {

    override val playerControls: List<View>

    private val playbackButton: ImageView
    private val soundButton: ImageView
    private val durationText: TextView
    override val previewImage: ImageView
    override val playerView: RatioTextureView
    override val loadingView: View
    override val errorView: View

    init {
        val anchorView = LayoutInflater.from(context).inflate(R.layout.view_video_nft_details, this)
        val shadow = anchorView.findViewById<View>(R.id.videoPlayerShadow)
        playbackButton = anchorView.findViewById(R.id.videoPlayerPlaybackButton)
        soundButton = anchorView.findViewById(R.id.videoPlayerSoundButton)
        durationText = anchorView.findViewById(R.id.videoPlayerDurationText)
        previewImage = anchorView.findViewById(R.id.videoPlayerNftImageView)
        playerView = anchorView.findViewById(R.id.videoPlayerNftPlayerView)
        loadingView = anchorView.findViewById(R.id.videoPlayerNftLoadingView)

        errorView = anchorView.findViewById(R.id.videoPlayerNftErrorView)

        // Built before setPlayerControlsHidden(false) is called, so the controls list exists when
        // they are first shown.
        playerControls = arrayOf(shadow, playbackButton, durationText, soundButton).asList()
        setPlayerControlsHidden(false)

        val progressBar = anchorView.findViewById<ProgressBar>(R.id.videoPlayerNftProgressBar)
        // Replaces the progress bar's indeterminate animation with a SpinnerDrawable.
        progressBar.indeterminateDrawable = SpinnerDrawable(context)
        // Posted rather than run inline, because fields declared after this init block, such as
        // hideControlsRunnable, are not yet assigned here. In the layout editor playback starts;
        // on a device only the still preview is set.
        mainHandler.post {
            when (isInEditMode) {
                true -> start()
                false -> previewImage.setSrcPreviewImage()
            }
        }
    }

    /**
     * Initialised after the init block runs, so the init code must not use it directly.
     */
    private val hideControlsRunnable = Runnable { setPlayerControlsHidden(true) }

    override fun setUiPlaying(playing: Boolean) {
        val iconRes = when {
            playing -> R.drawable.ic_pause_24
            else -> R.drawable.ic_play_24
        }
        playbackButton.setImageDrawable(context.getTintedDrawable(iconRes, null))
    }

    override fun setUiSoundOn(enabled: Boolean) {
        val iconRes = when {
            enabled -> R.drawable.ic_volume_on_24
            else -> R.drawable.ic_volume_off_24
        }
        soundButton.setImageDrawable(context.getTintedDrawable(iconRes, null))
    }

    /**
     * The last whole number of remaining seconds written to the label; it starts at 0.
     */
    private var lastDurationSeconds: Long = 0

    override fun onProgressChanged(progress: Float) {
        val duration = durationMs
        val currentPosition = currentPositionMs
        // Remaining time, truncated to whole seconds: with a 65000 ms duration at position 4300 ms
        // this is 60700 / 1000 = 60.
        val durationSeconds = (duration - currentPosition) / 1000

        // Rewrites the label only when the second changes, except that a remaining time of 0
        // rewrites it on every tick.
        if (lastDurationSeconds == 0L || lastDurationSeconds != durationSeconds) {
            durationText.text = durationSeconds.toInt().toTextDuration()
            lastDurationSeconds = durationSeconds
        }
    }

    companion object {
        const val ZERO = 0
    }
}

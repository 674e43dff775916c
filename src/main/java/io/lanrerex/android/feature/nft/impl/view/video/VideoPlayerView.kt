/*
 * Builds a video player view from a texture surface, a preview image, loading and error layers and
 * a control overlay, and hands these to VideoPlayerLayout through the getter overrides. The base
 * class updates the view through onProgressChanged, setUiPlaying and setUiSoundOn. Dragging the
 * seek bar pauses playback and cancels the pending controlsHider callback. Progress changes during
 * the drag are debounced by 200 ms, and releasing the bar runs the queued runnable at once and
 * resumes playback.
 */
package io.lanrerex.android.feature.nft.impl.view.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.animation.MultiClickListener
import app.common.ext.getTintedDrawable
import app.common.ext.resolveThemeColor
import app.drawable.SpinnerDrawable
import app.tasks3.MainActivityRunnable
import app.tasks3.VideoPlayerRunnable
import app.ui.util.VideoPlayerLayout
import app.util4.ContactListMapper
import app.util4.ThreadUtils
import io.lanrerex.android.R
import io.lanrerex.android.design.SeekBarView
import io.lanrerex.android.design.ratio.RatioTextureView

class VideoPlayerView(context: Context, attrs: AttributeSet?) : VideoPlayerLayout(context, attrs) {

    private val root: View = LayoutInflater.from(context).inflate(R.layout.view_video_player, this)

    private val shadow: View = root.findViewById(R.id.videoPlayerShadow)
    private val seekBar: SeekBarView = root.findViewById(R.id.videoPlayerSeekBar)
    private val playbackButton: ImageView = root.findViewById(R.id.videoPlayerPlaybackButton)
    private val soundButton: ImageView = root.findViewById(R.id.videoPlayerSoundButton)
    private val durationText: TextView = root.findViewById(R.id.videoPlayerDurationText)
    private val playbackBigButton: ImageView = root.findViewById(R.id.videoPlayerPlaybackBigButton)
    private val textureView: RatioTextureView = root.findViewById(R.id.videoPlayerView)
    private val previewImageView: ImageView = root.findViewById(R.id.videoPlayerPreviewImageView)
    private val loadingLayer: View = root.findViewById(R.id.videoPlayerLoadingView)
    private val errorLayer: View = root.findViewById(R.id.videoPlayerErrorView)
    /**
     * getPlayerControls returns this one list, so a new overlay control must be added here to be
     * handled with the others.
     */
    private val playerControlViews = listOf<View>(shadow, seekBar, playbackButton, durationText, soundButton, playbackBigButton)
    /**
     * Reused for every time label and cleared after each use; without the clear, each label would
     * be appended to the previous ones.
     */
    private val durationBuilder = StringBuilder()

    private val clickListener = MultiClickListener(2, this)
    private val seekBarCallbacks = object : SeekBarView.TrackingListener {
        private val runnable = MainActivityRunnable(2, this@VideoPlayerView)

        override fun onTrackingStart() {
            this@VideoPlayerView.run {
                setPlayerPlaying(false)
                mainHandler.removeCallbacks(controlsHider)
            }
        }

        override fun onTrackingStop() {
            // The delayed run queued by onProgressChanged is dropped and the runnable runs
            // immediately, so it runs once on release rather than again 200 ms later.
            ThreadUtils.mainHandler.removeCallbacks(runnable)
            runnable.run()
            setPlayerPlaying(true)
        }

        override fun onProgressChanged() {
            // Removing before posting restarts the 200 ms delay on every change, so during a fast
            // drag only the last change reaches the runnable.
            ThreadUtils.mainHandler.removeCallbacks(runnable)
            ThreadUtils.postDelayed(200, runnable)
        }
    }

    init {
        root.findViewById<ProgressBar>(R.id.videoPlayerLoadingProgressBar)
            .indeterminateDrawable = SpinnerDrawable(context)

        // Posted to mainHandler rather than run directly, so it runs after this constructor has
        // finished.
        mainHandler.post(VideoPlayerRunnable(3, this))
    }

    /**
     * The whole second last written to the time label; 0 also stands for nothing shown yet.
     */
    private var lastShownSecond: Long = 0

    override fun onProgressChanged(progress: Float) {
        seekBar.progress = progress
        val secondsTmpNew = currentPositionMs / 1000
        // The label is rebuilt only when the whole second changes, but while the stored second is
        // 0 every call rebuilds it. For example, a position of 65,400 ms and a duration of 120,500
        // ms give 65 and 120.5, so the label shows formatted 65, then " / ", then formatted 120.
        if (lastShownSecond == 0L || lastShownSecond != secondsTmpNew) {
            val durationS: Float = durationMs.toFloat() / 1000F
            durationBuilder.append(ContactListMapper.formatDuration(secondsTmpNew.toInt())).append(" / ").append(ContactListMapper.formatDuration(durationS.toInt()))
            durationText.text = durationBuilder.toString()
            durationBuilder.clear()
            lastShownSecond = secondsTmpNew
        }
    }

    override fun setUiPlaying(isPlaying: Boolean) {
        // The small button's icon gets no extra tint, while the big overlay button is tinted with
        // the theme's static_white color.
        playbackButton.setImageDrawable(context.getTintedDrawable(if (isPlaying) PAUSE_ICON else PLAY_ICON, null))
        playbackBigButton.setImageDrawable(context.getTintedDrawable(if (isPlaying) PAUSE_FILLED_ICON else PLAY_FILLED_ICON, context.resolveThemeColor(R.attr.static_white)))
    }

    override fun setUiSoundOn(isOn: Boolean) {
        soundButton.setImageDrawable(context.getTintedDrawable(if (isOn) VOLUME_ON_ICON else VOLUME_OFF_ICON, null))
    }

    override fun getPlayerView(): RatioTextureView = textureView
    override fun getErrorView(): View = errorLayer
    override fun getLoadingView(): View = loadingLayer
    override fun getPlayerControls(): List<View> = playerControlViews
    override fun getPreviewImage(): ImageView = previewImageView

    companion object {
        private val VOLUME_ON_ICON = R.drawable.ic_volume_on_24
        private val VOLUME_OFF_ICON = R.drawable.ic_volume_off_24
        private val PLAY_ICON = R.drawable.ic_play_24
        private val PAUSE_ICON = R.drawable.ic_pause_24
        private val PLAY_FILLED_ICON = R.drawable.ic_play_filled_24
        private val PAUSE_FILLED_ICON = R.drawable.ic_pause_filled_24
    }
}

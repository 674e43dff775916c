/*
 * Shows a video full screen in a dialog, growing it out of an anchor view and shrinking it back on
 * close. On show, a snapshot of the anchor is laid out over the anchor's on-screen bounds and
 * animated toward a screen-sized rect that keeps the anchor's aspect ratio. When that 300 ms
 * animation ends, the snapshot is hidden and the real player becomes visible and starts. On
 * dismiss, playback pauses and the current frame replaces the player and animates back before the
 * player is released. anchorRect and previewRect are the shared start and end bounds, recomputed
 * when window insets change, and animator holds the single running transition.
 */
package app.videoplayer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.RectEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.common.ext.WindowUtils
import app.common.ext.getDimension2
import app.common.ext.getScreenHeight
import app.common.ext.getScreenWidth
import app.common.ext.layoutInRect
import app.common.ext.resolveThemeColor
import app.common.ext.setClickListener
import app.imageviewer.BaseDialog
import app.settings3.AppearanceSettingsRepository
import app.ui.util.AnchorView
import app.util4.RoundedOutlineProvider
import app.util4.ThreadUtils
import com.google.android.gms.internal.measurement.h5_2
import insets.WindowInsets
import io.lanrerex.android.R
import io.lanrerex.android.feature.nft.impl.view.video.VideoPlayerView

class VideoPlayerDialog(
    context: Context,
    private val videoUri: String,
    private val positionMs: Long,
    private val appearanceSettings: AppearanceSettingsRepository,
    private val anchorView: AnchorView?,
    private val cornerRadius: Float,
) : BaseDialog(context, R.style.BaseDialogTheme) {

    private val scrimColor = context.resolveThemeColor(R.attr.static_black)

    private val animateTransition = true

    private lateinit var rootView: View
    private lateinit var videoView: VideoPlayerView
    private lateinit var previewAnimationView: ImageView
    private lateinit var closeView: ImageView

    private var animator: ValueAnimator? = null

    private val rectEvaluator = RectEvaluator()
    /**
     * Start and end bounds of the transition, filled by updateRects; both stay all zero when
     * anchorView is null.
     */
    private val anchorRect = Rect()
    private val previewRect = Rect()
    /**
     * Last applied system bar insets; topInset moves previewRect down in the wider-than-screen
     * case.
     */
    private var topInset = 0
    private var bottomInset = 0

    /**
     * Playback position read right before the player is released in dismiss; reset to null on each
     * onCreate.
     */
    private var savedPositionMs: Long? = null

    private val outlineProvider = RoundedOutlineProvider(cornerRadius, true)

    /**
     * Runs after the fields declared above it are initialised, so the rects exist; insets are
     * still zero here, so applyInsets recomputes them later.
     */
    init {
        updateRects()
    }

    private val videoCallback = VideoPlayerListener(this)

    private val showLayoutListener = ShowLayoutListener(this)

    private val dismissLayoutListener = DismissLayoutListener(this)

    /**
     * Keeps the close button and player clear of the system bars through margins; requestLayout is
     * needed because the layout params are mutated in place.
     */
    override fun applyInsets(windowInsets: WindowInsets) {
        // 7 selects the system bar inset types
        val insets = windowInsets.impl.getInsets(7)
        val top = insets.top
        val bottom = insets.bottom

        val closeParams = closeView.layoutParams as ViewGroup.MarginLayoutParams
        val closeDefaultMargin = context.getDimension2(R.dimen.space_4)
        closeParams.topMargin = top + closeDefaultMargin.toInt()
        closeView.requestLayout()

        val videoParams = videoView.layoutParams as ViewGroup.MarginLayoutParams
        videoParams.topMargin = top
        videoParams.bottomMargin = bottom
        videoView.requestLayout()

        // Recomputes the rects only when an inset actually changed, so repeated dispatches with
        // the same values do no work.
        if (topInset != top || bottomInset != bottom) {
            topInset = top
            bottomInset = bottom
            updateRects()
        }
    }

    /**
     * Drives the preview with a fraction from 0 to 1 when showing or 1 to 0 when dismissing,
     * handed to PreviewUpdateListener each frame. The close button stays hidden during the run and
     * ends visible only after a show; afterAnimate runs after that.
     */
    private fun animatePreview(
        show: Boolean,
        afterAnimate: (() -> Unit)? = null,
    ) {
        // Cancels any running show or dismiss animation so two animators never drive the preview
        // at once; its listeners are removed first, so it fires no onAnimationEnd of its own.
        animator?.removeAllListeners()
        animator?.cancel()
        ValueAnimator.ofFloat(
            if (show) 0f else 1f,
            if (show) 1f else 0f,
        ).apply {
            addUpdateListener(PreviewUpdateListener(this@VideoPlayerDialog, show))
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    closeView.isVisible = false
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    closeView.isVisible = show
                    afterAnimate?.invoke()
                }
            })
            duration = 300
        }.also {
            it.start()
            // Stored so the next call can cancel it before starting another.
            this.animator = it
        }
    }

    override fun dismiss() {
        // Paused first so the captured frame matches where playback stopped.
        videoView.player?.setPlaying(false)

        // Order matters: the position is read and the layout listener removed before the view is
        // released and the dialog closed.
        fun actualDismiss() {
            savedPositionMs = videoView.getCurrentPositionMs()
            previewAnimationView.removeOnLayoutChangeListener(dismissLayoutListener)
            videoView.release()
            super.dismiss()
        }

        if (animateTransition) {
            // Swap the video for a snapshot of its current frame and animate that back to the anchor
            videoView.captureFrame { bitmap ->
                videoView.isVisible = false
                previewAnimationView.apply {
                    setImageBitmap(bitmap)
                    isVisible = true
                    if (animateTransition) {
                        addOnLayoutChangeListener(dismissLayoutListener)
                        // Lays the snapshot out at the full-screen bounds so the reverse animation
                        // starts where the video was shown.
                        layoutInRect(previewRect)
                    }
                }
                animatePreview(false, ::actualDismiss)
            }
        } else {
            actualDismiss()
        }
    }

    // Computes the anchor's on-screen bounds and the full-screen bounds fitted to its aspect ratio
    private fun updateRects() {
        anchorView?.let {
            IntArray(2).also { location -> it.getLocationOnScreen(location) }.apply {
                anchorRect.set(this[0], this[1], this[0] + it.width, this[1] + it.height)
                val xRatio = it.width.toFloat() / it.height
                val yRatio = context.getScreenWidth().toFloat() / context.getScreenHeight()
                // Example: a 400x300 anchor gives xRatio 1.33, and a 1080x2340 screen gives yRatio
                // 0.46. The anchor is wider than the screen, so the rect spans the full 1080 width
                // with a height derived from 1080 / 1.33 = 810 via h5_2.f. It is centred
                // vertically and moved down by topInset. A relatively taller anchor takes the else
                // branch and spans the full height, with no inset added.
                if (xRatio >= yRatio) {
                    val scaledHeight = h5_2.f(context.getScreenWidth() / xRatio)
                    val topOffset = (context.getScreenHeight() - scaledHeight) / 2 + topInset
                    previewRect.set(0, topOffset, context.getScreenWidth(), topOffset + scaledHeight)
                } else {
                    val scaledWidth = h5_2.f(context.getScreenHeight() * xRatio)
                    val leftOffset = (context.getScreenWidth() - scaledWidth) / 2
                    previewRect.set(leftOffset, 0, leftOffset + scaledWidth, context.getScreenHeight())
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with a null parent; setContentView then attaches it to the dialog window.
        rootView = createInflater().inflate(R.layout.dialog_video_player, null, false)
        setContentView(rootView)

        if (animateTransition) {
            // Transparent so only the animated views, not an opaque background, cover the screen
            // during the transition.
            rootView.setBackgroundColor(Color.TRANSPARENT)
        }

        savedPositionMs = null

        videoView = rootView.findViewById(R.id.videoPlayerDialogVideoView)
        // INVISIBLE rather than GONE, so the player keeps its laid-out size while the preview
        // animates; show() makes it visible after the animation.
        videoView.isInvisible = true
        videoView.setStartPosition(positionMs)
        videoView.setCallback(videoCallback)
        videoView.setContentUri(videoUri)
        videoView.setPlayerSoundOn(appearanceSettings.isSoundOn())
        // Kept paused until show() calls startPlayback once the transition ends.
        videoView.player?.setPlaying(false)

        closeView = rootView.findViewById(R.id.videoPlayerDialogClose)
        closeView.isInvisible = true
        closeView.setClickListener {
            dismiss()
        }

        previewAnimationView = rootView.findViewById(R.id.videoPlayerDialogPreviewImageView)
        previewAnimationView.apply {
            clipToOutline = true
            setOutlineProvider(outlineProvider)
            if (animateTransition) {
                addOnLayoutChangeListener(showLayoutListener)
                // Starts the preview at the anchor's bounds; show() removes the listener when the
                // animation finishes.
                layoutInRect(if (animateTransition) anchorRect else previewRect)
            }
        }

        // The anchor's current frame becomes both the player's placeholder and the animated image;
        // a null bitmap skips the placeholder but still clears the preview image.
        anchorView?.captureFrame { bitmap ->
            if (bitmap != null) {
                videoView.setPreviewBitmap(bitmap)
            }
            if (animateTransition) {
                previewAnimationView.setImageBitmap(bitmap)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        window?.run {
            // Turns off light status and navigation bar styling on this window each time the
            // dialog starts.
            WindowUtils.setLightStatusBar(this, false)
            WindowUtils.setLightNavigationBar(this, false)
        }
    }

    override fun show() {
        // On first show this runs onCreate, so the views used by the helpers below exist.
        super.show()

        fun showClose() {
            closeView.isVisible = true
        }

        fun hidePreview() {
            previewAnimationView.apply {
                isInvisible = true
                if (animateTransition) {
                    removeOnLayoutChangeListener(showLayoutListener)
                    // Re-laid at the full-screen bounds once it no longer needs to follow the
                    // anchor.
                    layoutInRect(previewRect)
                }
            }
            videoView.isVisible = true
            videoView.startPlayback()
        }

        if (animateTransition) {
            // Waits 100 ms, then runs the 0 to 1 animation; the close button and player appear
            // only when it ends.
            ThreadUtils.postDelayed(100) {
                animatePreview(true) {
                    showClose()
                    hidePreview()
                }
            }
        } else {
            showClose()
            hidePreview()
        }
    }

    private companion object {
        const val ZERO_OFFSET = 0
    }
}

/*
 * A press-and-hold button. Pressing starts a 4-second linear animation from 0 to 100 that fills a
 * circular progress bar, and lifting or cancelling before the end resets it to the lock icon.
 * Reaching 100 marks the button completed, invokes onProceedCallback and shows the check icon.
 * After that, onTouchEvent turns down every touch.
 */
package io.lanrerex.android.design

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.common.ext.getTintedDrawableNonNull
import app.common.ext.resolveThemeColor
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.ViewHoldProceedBinding

/**
 * Button with two different states: locked or with a progress bar.
 * Call [onProceedCallback] after 4 sec PRESS and fill progress bar
 */
class HoldProceedButton(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Invoked from the animation update that reaches 100, before the views switch to the check
     * icon.
     */
    var onProceedCallback: () -> Unit = { }
    private var animator: ValueAnimator? = null
    /**
     * Set only when progress reaches 100 and never reset, so the button stays finished.
     */
    private var completed: Boolean = false

    private val binding: ViewHoldProceedBinding = ViewHoldProceedBinding.inflate(LayoutInflater.from(context), this)
    private val lockIcon: Drawable = context.getTintedDrawableNonNull(R.drawable.ic_lock_24, context.resolveThemeColor(R.attr.text_icons_error))
    private val checkIcon: Drawable = context.getTintedDrawableNonNull(R.drawable.ic_checkbox_empty_24, context.resolveThemeColor(R.attr.text_icons_error))

    init {
        // Default values
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        // Starts in the locked state: lock icon shown, progress bar hidden.
        setProgress(0)
    }

    private fun updateProgress(updatedAnimation: ValueAnimator) {
        setProgress(updatedAnimation.animatedValue as Int)
    }

    /**
     * Returning true while not completed keeps the rest of the gesture, including the up event,
     * coming to this view; after completion, returning false lets touches pass on.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (completed) return false

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Because the animation is linear, progress rises by about 1 every 40 ms; for
                // example, it reaches 25 after one second.
                animator = ValueAnimator.ofInt(0, 100).apply {
                    interpolator = LinearInterpolator()
                    duration = 4_000L
                    addUpdateListener { updateProgress(it) }
                    start()
                }
            } // Start progress update animation
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            -> {
                // Cancelling first stops further updates, so the reset to 0 is not overwritten by
                // a late animation value.
                animator?.cancel()
                setProgress(0)
            }
        }

        return true
    }

    private fun setProgress(progress: Int) {
        // Only 0 and 100 show the icon; any value between them shows the progress bar and removes
        // the icon from the layout with GONE.
        when (progress) {
            0 -> {
                binding.progressCircular.isVisible = false
                binding.image.isVisible = true
                binding.image.setImageDrawable(lockIcon)
            }
            100 -> {
                completed = true
                onProceedCallback.invoke()
                binding.progressCircular.progress = 100
                binding.progressCircular.isVisible = false
                binding.image.isVisible = true
                binding.image.setImageDrawable(checkIcon)
            }
            else -> {
                binding.progressCircular.visibility = View.VISIBLE
                binding.image.visibility = View.GONE
                binding.progressCircular.progress = progress
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Cancel the animator when the view is detached
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}

/*
 * A Runnable that starts entry animations for the host's text views, and does nothing when
 * animatableTextViews is null. For the "counter" text animation type, each RollingTextView's text
 * is re-added at its full multi-line height, then slid vertically while fading in. With any other
 * type, each view goes to host.animateRoll with a delay that grows by delayStep for each index.
 */
package app.animation

import android.animation.AnimatorSet
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import app.counter.RollingTextView
import app.layout.AnimationDirection

class RollAnimator(
    val host: TextLayerView,
    val delayStep: Long,
) : Runnable {
    override fun run() {
        val views = host.animatableTextViews ?: return
        views.forEachIndexed { index, textView ->
            val textAnimation = host.peltedorLayerItem.textAnimation
            if (textAnimation?.type == "counter") {
                // Counter layers roll their text vertically; other views are left untouched.
                val counterView = textView as? RollingTextView ?: return@forEachIndexed
                val direction = host.peltedorLayerItem.textAnimation?.direction
                // Slow counters roll for 1500 ms and others for 600 ms, and the fade takes half
                // that time (750 or 300 ms).
                val duration = if (counterView.isSlow) 1500L else 600L
                // Measuring with unspecified specs fills in lineCount and lineHeight before
                // layout, which the height calculation needs.
                counterView.textView.measure(0, 0)
                val lineHeight = counterView.textView.lineHeight
                // For example, 5 lines at 40 px each give a totalHeight of 200.
                val totalHeight = counterView.textView.lineCount * lineHeight
                // The text is given the full height of all its lines, so the whole column of lines
                // exists to scroll through rather than only one line.
                counterView.addView(
                    counterView.textView,
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, totalHeight)
                )
                // With lineHeight 40 and totalHeight 200, Ascending moves from 40 to -160
                // (upward), while any other direction moves from -200 to 0 (downward).
                val fromY = if (direction == AnimationDirection.Ascending) {
                    counterView.textView.lineHeight.toFloat()
                } else {
                    -totalHeight.toFloat()
                }
                val toY = if (direction == AnimationDirection.Ascending) {
                    counterView.textView.lineHeight.toFloat() - totalHeight
                } else {
                    0.0f
                }
                val set = AnimatorSet()
                set.playTogether(
                    listOf(
                        RollingTextView.createAnimator(
                            counterView.textView,
                            "translationY",
                            listOf(fromY, toY),
                            duration,
                            DecelerateInterpolator()
                        ),
                        RollingTextView.createAnimator(
                            counterView.textView,
                            "alpha",
                            listOf(0.0f, counterView.textView.alpha),
                            duration / 2,
                            DecelerateInterpolator()
                        )
                    )
                )
                set.start()
            } else {
                // For example, with a delayStep of 100, the view at index 2 starts after 200 ms.
                host.animateRoll(textView, delayStep * index)
            }
        }
    }
}

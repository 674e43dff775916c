/*
 * At the start of an animation, lays out two text views according to a swap state read from a
 * shared Ref holder. FIRST or SECOND hides the title and the other text, then shifts the visible
 * text's edge by about half the offset. BOTH aligns the pair left and right. The state is read
 * only at start, so it must already be in the holder by then.
 */
package app.animation

import android.animation.Animator
import android.view.Gravity
import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Ref

class TextSwapAnimatorListener(
    val stateHolder: Ref.ObjectRef<*>,
    val views: StoryLayoutViews,
    val texts: Pair<*, *>,
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator?) {
        Unit
    }

    override fun onAnimationEnd(animation: Animator?) {
        Unit
    }

    override fun onAnimationRepeat(animation: Animator?) {
        Unit
    }

    override fun onAnimationStart(animation: Animator?) {
        // A non-null cast, so the cast throws if the holder holds null or any other type.
        when (stateHolder.element as StoryLayoutViews.TextSwapState) {
            StoryLayoutViews.TextSwapState.FIRST -> {
                views.titleView.visibility = View.INVISIBLE
                views.secondTextView.visibility = View.INVISIBLE
                views.firstTextView.gravity = Gravity.LEFT
                views.firstTextView.gravity = Gravity.CENTER
                // The right edge grows by the offset minus its floored half, so an offset of 7
                // adds 4.
                views.firstTextView.right =
                    views.firstTextView.right + views.offset - views.offset / 2
                views.firstTextView.text = texts.first as CharSequence?
            }

            StoryLayoutViews.TextSwapState.SECOND -> {
                views.titleView.visibility = View.INVISIBLE
                views.firstTextView.visibility = View.INVISIBLE
                // The left edge moves left by the floored half, so an offset of 7 subtracts 3.
                views.secondTextView.left = views.secondTextView.left - views.offset / 2
                views.secondTextView.gravity = Gravity.LEFT
                views.secondTextView.gravity = Gravity.CENTER
                views.secondTextView.text = texts.second as CharSequence?
            }

            // Visibility and edges are left untouched here, so views hidden or shifted by an
            // earlier FIRST or SECOND pass stay that way.
            StoryLayoutViews.TextSwapState.BOTH -> {
                views.firstTextView.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                views.firstTextView.text = texts.first as CharSequence?
                views.secondTextView.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                views.secondTextView.text = texts.second as CharSequence?
            }
        }
    }
}

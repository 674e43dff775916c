/*
 * Chains a second animation stage onto the end of a first one. When the first animator ends, the
 * owner's primary and secondary buttons are animated together, both using the same
 * PropertyValuesHolder, for 100 ms each with deceleration. The new set carries a
 * PollAnimationEndListener built from state and onEnd, so control passes to that listener once
 * this stage finishes. Android's Animator calls onAnimationEnd after a cancel as well, so
 * cancelling the first animation still starts this stage.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.animation.DecelerateInterpolator
import kotlin.jvm.internal.Ref

class ButtonAnimationEndListener(
    val owner: StoryLayoutViews,
    val holder: PropertyValuesHolder,
    val state: Ref.ObjectRef<*>,
    val onEnd: Pair<*, *>,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) = Unit

    override fun onAnimationEnd(animator: Animator) {
        // A new set is built for every end event, so running the first animation again never
        // reuses a set that has already finished.
        val set = AnimatorSet()
        val list = arrayListOf<ObjectAnimator>()
        // The listener is attached before start() so that it is registered before the set runs.
        set.addListener(PollAnimationEndListener(state, owner, onEnd))
        list.addAll(
            listOf(
                ObjectAnimator.ofPropertyValuesHolder(owner.buttonPrimary, holder)
                    .setDuration(100L),
                ObjectAnimator.ofPropertyValuesHolder(owner.buttonSecondary, holder)
                    .setDuration(100L)
            )
        )
        set.playTogether(list)
        set.interpolator = DecelerateInterpolator()
        set.start()
    }

    override fun onAnimationCancel(animator: Animator) = Unit

    override fun onAnimationRepeat(animator: Animator) = Unit
}

package app.common.animation

import android.view.ViewPropertyAnimator

/**
 * Animates both scale axes to [scale].
 */
fun ViewPropertyAnimator.animateScale(scale: Float): ViewPropertyAnimator = scaleX(scale).scaleY(scale)

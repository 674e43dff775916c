/*
 * Moves and fades the fragment's keyboard views on each animator frame: the animated value sets
 * the vertical offset of keyboardOptions, and the animated fraction sets the alpha of both views.
 */
package app.derivation

import android.animation.ValueAnimator

import io.lanrerex.android.presentation.ui.newWallet.derivation.DerivationFragment

public class KeyboardExpandListener(public val fragment: DerivationFragment) :
  ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animator: ValueAnimator) {
    // Frames that arrive after the binding is cleared do nothing.
    fragment.binding?.run {
      val value = animator.animatedValue as Float
      keyboardOptions.translationY = value
      keyboardOptions.alpha = animator.animatedFraction
      keyboardRoot.alpha = animator.animatedFraction
    }
  }
}

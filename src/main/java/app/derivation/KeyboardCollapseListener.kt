/*
 * On each animation frame, shifts the fragment's keyboard options vertically by the animated value
 * and fades them from opaque to clear; nothing happens while binding is null.
 */
package app.derivation

import android.animation.ValueAnimator
import io.lanrerex.android.presentation.ui.newWallet.derivation.DerivationFragment

class KeyboardCollapseListener(val fragment: DerivationFragment) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        fragment.binding?.run {
            val progress = animation.animatedValue as Float
            keyboardOptions.translationY = progress
            keyboardOptions.alpha = 1 - animation.animatedFraction
        }
    }

}

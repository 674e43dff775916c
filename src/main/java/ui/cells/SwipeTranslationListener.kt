/*
 * Moves the wallet cell's views in step with an animation. The animated fraction times dragOffset
 * shifts the cover, icon, title and address to the right and the amount to the left.
 */
package ui.cells

import android.animation.ValueAnimator
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.core.ui.databinding.CellWalletBinding

class SwipeTranslationListener(
    private val delegate: AdapterDelegateViewBindingViewHolder<*, *>, private val dragOffset: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Expects a float animator. For example, 0.5 with a dragOffset of 48 gives a shift of 24
        // px.
        val progress = animation.animatedValue as Float
        val binding = delegate.binding as CellWalletBinding
        val offset = progress * dragOffset
        binding.walletCoverImage.translationX = offset
        binding.walletImage.translationX = offset
        binding.walletTitleText.translationX = offset
        binding.walletAddressText.translationX = offset
        binding.walletAmountText.translationX = -offset
    }
}

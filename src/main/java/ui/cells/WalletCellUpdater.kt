/*
 * Binds a wallet cell in one of two ways, chosen by the payloads. A ToggleState payload only
 * switches edit mode: it fades the delete and drag controls and animates the row's horizontal
 * shift. Without one, a full bind sets the icon, texts, switch or amount, and the resting shift.
 * The running animator is kept in animatorRef so that each new toggle can cancel it.
 */
package ui.cells

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.view.isVisible
import app.common.ext.animateVisibility
import app.common.ext.loadImageFromInfo
import app.common.ext.shortenAddress
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.CellWalletBinding
import kotlin.jvm.internal.Ref

class WalletCellUpdater(
    private val delegate: AdapterDelegateViewBindingViewHolder<WalletCellItem, CellWalletBinding>,
    private val animatorRef: Ref.ObjectRef<ValueAnimator>,
    private val selectionProvider: TouchHandler?,
    private val dragOffset: Int,
): (List<Any>) -> Unit {
    override fun invoke(items: List<Any>) {
        val data = delegate.item
        delegate.binding.shimmerLayout.root.isVisible = data.shimmer

        // Only the first ToggleState counts. It also writes the mode into the item so that a later
        // full bind agrees with it.
        items.filterIsInstance<ToggleState>().firstOrNull()?.let { state ->
            data.isEditMode = state.enabled
            with(delegate.binding) {
                val decelerateInterpolator = DecelerateInterpolator()
                deleteButton.animateVisibility(data.isEditMode, interpolator = decelerateInterpolator)
                dragImage.animateVisibility(data.isEditMode, interpolator = decelerateInterpolator)

                // Cancelling first stops two animators from writing the translations at the same
                // time.
                animatorRef.element?.cancel()
                // Runs from 0 to 1 when entering edit mode and from 1 to 0 when leaving it,
                // matching where the views rest.
                ValueAnimator.ofFloat(if (data.isEditMode) 0f else 1f, if (data.isEditMode) 1f else 0f).apply {
                    addUpdateListener(SwipeTranslationListener(delegate, dragOffset))
                    duration = 150
                    interpolator = decelerateInterpolator
                    animatorRef.element = this
                    start()
                }
            }
        } ?: with(delegate.binding) {
            // The amount is blurred only when a provider exists and reports enabled. A null
            // provider or a null result counts as unmasked.
            val isMasked = selectionProvider?.isEnabled()?.invoke() ?: false

            // A restricted wallet stays clickable only if the item allows it.
            root.isEnabled = data.data.isRestricted.not() || data.areRestrictedWalletsClickable

            walletCoverImage.loadImageFromInfo(data.data.cover)
            // The first match wins, so a restricted wallet shows the restricted icon even when it
            // is also public only.
            when {
                data.data.isRestricted -> walletImage.setImageResource(R.drawable.ic_restricted_24)
                data.data.isRalvaVik -> walletImage.setImageResource(R.drawable.ic_hw_1inch_24)
                data.data.isPublicOnly -> walletImage.setImageResource(R.drawable.ic_eye_24)
                data.data.isPhraseBackedUp -> walletImage.setImageDrawable(null)
                else -> walletImage.setImageResource(R.drawable.ic_warning_24)
            }
            // The image is hidden only for a backed-up wallet that is not restricted, RalvaVik or
            // public only, which is the case where it is cleared.
            walletImage.isVisible =
                data.data.isPublicOnly || data.data.isRestricted || data.data.isRalvaVik || data.data.isPhraseBackedUp.not()

            walletTitleText.text = data.data.name
            walletAddressText.text = data.data.walletAddress.shortenAddress()

            // A non-null isSelected shows a switch in place of the amount.
            data.isSelected?.let {
                switchWidget.visibility = View.VISIBLE
                walletAmountText.visibility = View.GONE
                switchWidget.isChecked = it
            } ?: run {
                switchWidget.visibility = View.GONE
                walletAmountText.text = data.amount ?: ""
                walletAmountText.blurred = isMasked
                walletAmountText.visibility = View.VISIBLE
            }
            // Gives the same end state the toggle animation reaches. For example, a dragOffset of
            // 40 puts the texts at +40 and the amount at -40.
            deleteButton.visibility = if (data.isEditMode) View.VISIBLE else View.GONE
            dragImage.visibility = if (data.isEditMode) View.VISIBLE else View.GONE
            val shift = if (data.isEditMode) dragOffset.toFloat() else 0f
            walletCoverImage.translationX = shift
            walletImage.translationX = shift
            walletTitleText.translationX = shift
            walletAddressText.translationX = shift
            walletAmountText.translationX = -shift

            endIcon.setImageDrawable(data.endIcon)
        }
    }
}

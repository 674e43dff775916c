package ui.cells

import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import io.lanrerex.android.core.ui.databinding.CellKeyValueBinding
import app.migrations.applyItemStyle
import app.common.ext.loadImage
import app.common.ext.getColorFromAttr
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * A binder class responsible for binding key-value data to an [AdapterDelegateViewBindingViewHolder]
 * specifically for displaying a key-value [ChipItem] cell.
 *
 * @param adapterDelegate The [AdapterDelegateViewBindingViewHolder] responsible for binding the cell.
 * @param blurEnabled Tells whether the value may be blurred; without it the value is never blurred.
 * @param spacing Extra padding added to the top and bottom of the root view.
 */
internal class KeyValueCellBinder(
    private val adapterDelegate: AdapterDelegateViewBindingViewHolder<ChipItem, CellKeyValueBinding>,
    private val blurEnabled: (() -> Boolean)?,
    private val spacing: Int,
) :
    (List<Any>) -> Unit {

    /**
     * Binds key-value pair data to the views in the given [adapterDelegate] based on its item.
     * This function populates the left and right TextViews with the key-value information and
     * sets visibility and appearance properties based on the item's attributes.
     *
     * @see ChipItem
     */
    override fun invoke(payloads: List<Any>) {
        // item style for the root view
        adapterDelegate.binding.root.applyItemStyle(adapterDelegate.item)

        // The item is read again from adapterDelegate for each bind, so a reused holder shows the
        // current item.
        with(adapterDelegate.binding) {
            rootView.let { }
            // Clicks and the enabled state follow the item's effect: with no effect the row
            // neither reacts nor looks pressable.
            root.isClickable = adapterDelegate.item.effect != null
            root.isEnabled = adapterDelegate.item.effect != null

            // A null provider means blur is off.
            val isContentBlurEnabled = blurEnabled?.invoke() ?: false

            // set data for the left textView (title)
            leftTextView.text = adapterDelegate.item.title
            leftTextView.loadImage(
                data = adapterDelegate.item.titleDrawable,
                loadPlaceholder = null,
                loadError = null,
                onReady = ChipItemBinder(adapterDelegate)
            )

            // set data for the right textView (value)
            rightTextView.text = adapterDelegate.item.value ?: " "
            // while the value is null the right textView takes the width of its shimmer
            rightTextView.updateLayoutParams<ViewGroup.LayoutParams> {
                // While the value is null the width copies the shimmer's current width, which is 0
                // before the shimmer has been laid out.
                width = if (adapterDelegate.item.value == null) shimmerLayout.rightTextShimmer.width else 0
            }
            // appearance for key-value item
            rightTextView.setTextAppearance(adapterDelegate.item.textAppearance)
            // Both the value icon and the end icon load into the same right TextView, each with
            // its own ready callback.
            rightTextView.loadImage(
                data = adapterDelegate.item.valueIcon,
                loadPlaceholder = null,
                loadError = null,
                onReady = ChipValueImageBinder(adapterDelegate)
            )
            rightTextView.loadImage(
                data = adapterDelegate.item.endIcon,
                loadPlaceholder = null,
                loadError = null,
                onReady = ChipValueEndImageBinder(adapterDelegate)
            )
            // color for a right textView
            rightTextView.setTextColor(adapterDelegate.context.getColorFromAttr(adapterDelegate.item.textColor))
            // The value is blurred only when the item asks for it and blurring is enabled.
            rightTextView.setBlurred(adapterDelegate.item.isValueBlurred && isContentBlurEnabled)

            // vertical padding for the root view
            root.setPadding(
                root.paddingLeft,
                adapterDelegate.item.paddingTop + spacing,
                root.paddingRight,
                spacing + adapterDelegate.item.paddingBottom
            )

            // show shimmer if the value is null
            if (adapterDelegate.item.value == null) {
                // In this branch the value is always null, so the right text is hidden and its
                // shimmer is shown.
                shimmerLayout.root.isVisible = true
                shimmerLayout.root.showShimmer(true)
                // The title and its shimmer are exclusive: a present title hides the left shimmer.
                shimmerLayout.leftTextShimmer.isInvisible = adapterDelegate.item.title != null
                shimmerLayout.rightTextShimmer.isInvisible = adapterDelegate.item.value != null
                // isInvisible keeps the view's space, so the row height stays the same while
                // loading.
                leftTextView.isInvisible = adapterDelegate.item.title == null
                rightTextView.isInvisible = adapterDelegate.item.value == null
            } else {
                // Invisible rather than gone, so the shimmer layout still takes up its space once
                // the value arrives.
                shimmerLayout.root.isInvisible = true
                leftTextView.isVisible = true
                rightTextView.isVisible = true
            }
        }
    }
}

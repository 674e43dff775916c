/*
 * Fills one provider row from the holder's current item. It loads the logo with Glide, sets the
 * name, and shows the checkmark only when the item is checked. It runs on every bind, so recycled
 * rows get the new item's values.
 */
package app.pelvavio

import android.view.View
import io.lanrerex.android.R
import io.lanrerex.android.databinding.ItemVerifiedProviderBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class VerifiedProviderBinder(
    private val adapterDelegate: AdapterDelegateViewBindingViewHolder<VerifiedProviderItem, ItemVerifiedProviderBinding>
) : (List<Any?>) -> Unit {
    /**
     * The payload list is ignored, so a partial rebind redoes the whole row.
     */
    override fun invoke(items: List<Any?>) {
        // The label (the logo's URL) is loaded into the logo image, round, with a placeholder drawable.
        with(adapterDelegate.binding) {
            com.bumptech.glide.Glide.with(root.context)
                .load(adapterDelegate.item.label)
                .circleCrop()
                .placeholder(R.drawable.ic_tokenlists_placeholder_40)
                .into(tokenLogoImage)
            tokenNameText.text = adapterDelegate.item.name
            // GONE rather than INVISIBLE, so an unchecked row keeps no space for the checkmark.
            checkmarkImageView.visibility = if (adapterDelegate.item.checked) View.VISIBLE else View.GONE
        }
    }
}

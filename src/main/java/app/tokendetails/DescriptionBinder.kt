/*
 * Shows either a shimmer placeholder or the description text of a TokenDetailsDescriptionItem,
 * depending on isLoading.
 */
package app.tokendetails

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.feature.token_details.impl.databinding.ItemTokenDetailsDescriptionBinding

internal class DescriptionBinder(
    private val adapter: AdapterDelegateViewBindingViewHolder<TokenDetailsDescriptionItem, ItemTokenDetailsDescriptionBinding>
) : (List<Any>) -> Unit {
    override fun invoke(items: List<Any>) {
        val binding = adapter.binding
        binding.shimmer.visibility = if (adapter.item.isLoading) View.VISIBLE else View.GONE
        // The shimmer animation is started or stopped to match visibility, so a hidden row does
        // not keep animating. The text is set in both states, and it may be null.
        if (adapter.item.isLoading) binding.shimmer.showShimmer(true) else binding.shimmer.hideShimmer()
        binding.descriptionText.text = adapter.item.text
    }
}

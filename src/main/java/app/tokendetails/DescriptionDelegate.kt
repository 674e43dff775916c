/*
 * Sets up a description row's view holder by registering DescriptionBinder, which redraws the
 * shimmer and text from the current item on each bind.
 */
package app.tokendetails

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.feature.token_details.impl.databinding.ItemTokenDetailsDescriptionBinding

internal object DescriptionDelegate :
    (AdapterDelegateViewBindingViewHolder<TokenDetailsDescriptionItem, ItemTokenDetailsDescriptionBinding>) -> Unit {
    override fun invoke(
        adapter: AdapterDelegateViewBindingViewHolder<TokenDetailsDescriptionItem, ItemTokenDetailsDescriptionBinding>
    ) {
        // The binder reads adapter.item at bind time, not now.
        adapter.bind(DescriptionBinder(adapter))
    }
}

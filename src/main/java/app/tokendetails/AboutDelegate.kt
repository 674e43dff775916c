/*
 * Sets up an about row's view holder by registering AboutItemBinder as its bind step, so every
 * later bind of that holder re-renders the current item.
 */
package app.tokendetails

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.feature.token_details.impl.databinding.ItemTokenDetailsAboutBinding

internal object AboutDelegate :
    (AdapterDelegateViewBindingViewHolder<TokenDetailsAboutItem, ItemTokenDetailsAboutBinding>) -> Unit {
    override fun invoke(
        adapter: AdapterDelegateViewBindingViewHolder<TokenDetailsAboutItem, ItemTokenDetailsAboutBinding>
    ) {
        // The binder reads adapter.item at bind time, not now.
        adapter.bind(AboutItemBinder(adapter))
    }
}

/*
 * Registers a MnemonicWordViewBinder as the holder's bind callback. No click listeners are
 * attached, so the word row only displays data.
 */
package app.adapters

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.databinding.ItemMnemonicWordBinding

object MnemonicWordDelegateInit : (AdapterDelegateViewBindingViewHolder<SeedPhraseWordItem, ItemMnemonicWordBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<SeedPhraseWordItem, ItemMnemonicWordBinding>) {
        holder.bind(MnemonicWordViewBinder(holder))
    }
}

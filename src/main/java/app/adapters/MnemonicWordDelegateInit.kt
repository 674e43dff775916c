package app.adapters

import adapterdelegate.AdapterDelegateViewHolder
import io.lanrerex.android.databinding.ItemMnemonicWordBinding

object MnemonicWordDelegateInit : (AdapterDelegateViewHolder<SeedPhraseWordItem, ItemMnemonicWordBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewHolder<SeedPhraseWordItem, ItemMnemonicWordBinding>) {
        // Only installs the binder; this delegate sets no click handling.
        holder.setBinder(MnemonicWordViewBinder(holder))
    }
}

/*
 * Supplies an empty setup step for the wallet-group view holder, shaped as a function so it fits
 * where a delegate initializer lambda is expected.
 */
package hdwallet.adapter

import derivation.WalletGroup
import io.lanrerex.android.databinding.ItemHdWalletGroupBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal object AdapterDelegateInit : (AdapterDelegateViewBindingViewHolder<WalletGroup, ItemHdWalletGroupBinding>) -> Unit {
    override fun invoke(bindingDelegate: AdapterDelegateViewBindingViewHolder<WalletGroup, ItemHdWalletGroupBinding>) {
        // Nothing to set up for this delegate.
    }
}

package hdwallet.adapter

import derivation.WalletGroup
import io.lanrerex.android.databinding.ItemHdWalletGroupBinding
import xl.a_2

/**
 * Nothing to configure, so this delegate's setup does nothing.
 */
internal object AdapterDelegateInit : (a_2<WalletGroup, ItemHdWalletGroupBinding>) -> Unit {
    override fun invoke(bindingDelegate: a_2<WalletGroup, ItemHdWalletGroupBinding>) {
        // Nothing to set up for this delegate.
    }
}

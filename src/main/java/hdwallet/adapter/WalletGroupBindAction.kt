package hdwallet.adapter

import app.common.ext.setItemsAndNotify
import derivation.WalletGroup
import io.lanrerex.android.databinding.ItemHdWalletGroupBinding
import wl.f_2
import xl.a_2

internal class WalletGroupBindAction(
    val items: f_2<List<Any>>,
    val bindingDelegate: a_2<WalletGroup, ItemHdWalletGroupBinding>,
) : (List<@JvmSuppressWildcards Any>) -> Unit {
    /**
     * Ignores the incoming list and shows the bound item's wallets instead.
     */
    override fun invoke(it: List<Any>) {
        setItemsAndNotify(items, bindingDelegate.x().wallets)
    }
}

/*
 * Function object that refills the nested adapter with the wallets of the currently bound wallet
 * group; the list passed to invoke is ignored.
 */
package hdwallet.adapter

import app.common.ext.setItemsAndNotify
import derivation.WalletGroup
import io.lanrerex.android.databinding.ItemHdWalletGroupBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class WalletGroupBindAction(
    val items: ListDelegationAdapter<List<Any>>,
    val bindingDelegate: AdapterDelegateViewBindingViewHolder<WalletGroup, ItemHdWalletGroupBinding>,
) : (List<@JvmSuppressWildcards Any>) -> Unit {
    override fun invoke(it: List<Any>) {
        // Reads the holder's item at call time, so this must run only after the holder is bound.
        items.setItemsAndNotify(bindingDelegate.item.wallets)
    }
}

/*
 * Handles a row click by passing the holder's current item to one of three targets, chosen by
 * kind.
 */
package addressbook.adapters

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import android.view.View
import app.assets.list.CategoryActionItem
import app.assets.list.NetworkBlockListener
import io.lanrerex.android.data.wallets.api.model.WalletData

class DelegateClickListener3 constructor(
    private val target: Any,
    private val delegate: AdapterDelegateViewBindingViewHolder<*, *>,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kind 0 casts to AddressBookCallback and WalletData, kind 1 to a plain function, and any
        // other kind to NetworkBlockListener. A wrong pairing throws ClassCastException.
        when (kind) {
            0 -> (target as AddressBookCallback).onWalletClick(delegate.item as WalletData)
            1 -> (target as (Any?) -> Unit).invoke(delegate.item)
            else -> (target as NetworkBlockListener).onCategoryActionClick(delegate.item as CategoryActionItem)
        }
    }
}

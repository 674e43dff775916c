package addressbook.adapters

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import android.view.View
import categories.CategoryActionCallback
import categories.CategoryActionItem
import contacts.WalletEntryItem

/**
 * Kind picks the cast: 0 opens a wallet entry, 1 passes the raw item to a lambda, and anything
 * else is a category action.
 */
class DelegateClickListener3 constructor(
    private val target: Any,
    private val delegate: AdapterDelegateViewBindingViewHolder<*, *>,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as AddressBookCallback).onWalletEntryClick((delegate.item as WalletEntryItem).wallet)
            1 -> (target as (Any?) -> Unit).invoke(delegate.item)
            else -> (target as CategoryActionCallback).onCategoryActionClick(delegate.item as CategoryActionItem)
        }
    }
}

/*
 * Routes a click to one of four handlers, chosen by kind, and casts the untyped target and source
 * to the types that handler needs. Kind 0, kind 2 and the fallback read the item from a view
 * holder at click time, while kind 1 reads the action id from a TokenValueItem.Title.
 */
package addressbook.adapters

import activity.ActivityCell
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import android.view.View
import app.history.filter.SelectionListener
import io.lanrerex.android.design.TokenValueView
import io.lanrerex.android.domain.addressbook.impl.models.UIContactWalletListItem
import personalize.AbstractPersonalizeWalletFragment
import personalize.WalletCoverItem
import tokenvalue.TokenValueItem

/**
 * kind must match the runtime types of target and source. A mismatch throws ClassCastException on
 * click, not when the listener is built.
 */
class ContactItemClickListener constructor(
    private val kind: Int,
    private val target: Any,
    private val source: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val callback = target as AddressBookCallback
                val delegate = source as AdapterDelegateViewBindingViewHolder<*, *>
                callback.onContactWalletClick(delegate.item as UIContactWalletListItem)
                return
            }

            1 -> {
                with(target as TokenValueView) {
                    val item = source as TokenValueItem.Title
                    // Nothing happens unless both onActionClick and the title's actionId are
                    // non-null.
                    onActionClick?.let { listener ->
                        item.actionId?.let {
                            listener(it)
                        }
                    }
                }
                return
            }

            2 -> {
                val listener = target as SelectionListener
                val delegate = source as AdapterDelegateViewBindingViewHolder<*, *>
                listener.onItemChanged(delegate.item as ActivityCell)
                return
            }

            else -> {
                val fragment = target as AbstractPersonalizeWalletFragment
                val delegate = source as AdapterDelegateViewBindingViewHolder<*, *>
                fragment.viewModel.selectCover((delegate.item as WalletCoverItem).cover.id)
                return
            }
        }
    }
}

/*
 * Handles a long-press on a contact-wallet row and acts only when the item belongs to a contact.
 */
package addressbook.adapters

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import android.view.View
import io.lanrerex.android.domain.addressbook.impl.models.UIContactWalletListItem

class WalletLongClickListener constructor(
    private val delegate: AdapterDelegateViewBindingViewHolder<UIContactWalletListItem, *>,
    private val onLongClick: ((View, UIContactWalletListItem, Boolean) -> Unit)?,
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        // Returning false leaves a long-press on a non-contact row unconsumed. A contact press is
        // consumed even when onLongClick is null, and the handler receives itemView and true.
        return if (delegate.item.contactId == null) {
            false
        } else {
            onLongClick?.invoke(delegate.itemView, delegate.item, true)
            true
        }
    }
}

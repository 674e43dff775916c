/*
 * Wires up a contact row holder once, when the delegate creates it. The options button and a long
 * press on the row both reach the same options handler. A plain tap goes to the callback, and the
 * avatar is given rounded clipping. Per-item content is filled later by ContactItemBinder,
 * registered through bind so it runs on every rebind.
 */
package addressbook.adapters

import android.view.View
import app.util4.RoundedOutlineProvider
import app.common.ext.getDimension2
import io.lanrerex.android.R
import io.lanrerex.android.domain.addressbook.impl.models.UIContactWalletListItem
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAddressBookBinding
import kotlin.jvm.internal.Lambda
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Contact item set up
 */
class ContactItemSetup(
    private val callback: AddressBookCallback,
    private val onLongClick: ((@kotlin.ParameterName(name = "view") View, @kotlin.ParameterName(name = "item") UIContactWalletListItem, @kotlin.ParameterName(name = "isContact") Boolean) -> Unit)
) : Lambda<Unit>(1),
    Function1<AdapterDelegateViewBindingViewHolder<UIContactWalletListItem, ItemAddressBookBinding>, Unit> {
    override fun invoke(delegate: AdapterDelegateViewBindingViewHolder<UIContactWalletListItem, ItemAddressBookBinding>) {
        val binding = delegate.binding
        // Tapping options passes false for isContact, while the long-press listener passes true.
        // In both cases the item is read at click time, not captured here.
        binding.options.setOnClickListener { onLongClick(binding.options, delegate.item, false) }

        val itemLongClickListener: View.OnLongClickListener =
            AddressBookLongClickListener(delegate, onLongClick)
        delegate.itemView.setOnLongClickListener(itemLongClickListener)

        val clickListener = AddressBookClickListener(callback, delegate)
        delegate.itemView.setOnClickListener(clickListener)

        with(binding.avatar) {
            // The rounded outline only clips the avatar's drawing while clipToOutline is on; its
            // radius comes from the space_12 dimension.
            clipToOutline = true
            outlineProvider = RoundedOutlineProvider(
                radius = delegate.context.getDimension2(R.dimen.space_12),
                true
            )
        }

        delegate.bind(ContactItemBinder(delegate))

    }
}

/*
 * Fills a contact row from the holder's current item each time it is bound. The payload list is
 * ignored, so a partial rebind still redraws avatar, name, short address and favorite marker.
 */
package addressbook.adapters

import android.view.View
import app.common.ext.loadAddressImage
import app.common.ext.shortenAddress
import io.lanrerex.android.domain.addressbook.impl.models.UIContactWalletListItem
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAddressBookBinding
import kotlin.jvm.internal.Lambda
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class ContactItemBinder(
    private val adapterDelegate: AdapterDelegateViewBindingViewHolder<UIContactWalletListItem, ItemAddressBookBinding>
) : Lambda<Unit>(1),
    Function1<@kotlin.ParameterName(name = "it") List<Any?>, Unit> {
    override fun invoke(it: List<Any?>) {
        // The avatar image is loaded from the item's address, with both optional arguments left
        // null.
        adapterDelegate.binding.avatar.loadAddressImage(adapterDelegate.item.address, null, null)
        adapterDelegate.binding.title.text = adapterDelegate.item.addressName
        adapterDelegate.binding.subtitle.text = adapterDelegate.item.address.shortenAddress()
        // GONE rather than INVISIBLE lets rows that are not favorites reclaim the marker's space,
        // and setting both cases keeps recycled rows from showing a stale marker.
        adapterDelegate.binding.favorite.visibility = if (adapterDelegate.item.isFavorite) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}

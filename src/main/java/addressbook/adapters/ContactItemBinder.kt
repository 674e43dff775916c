package addressbook.adapters

import android.view.View
import app.common.ext.loadAddressImage
import app.common.ext.shortenAddress
import io.lanrerex.android.domain.addressbook.impl.models.UIContactWalletListItem
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAddressBookBinding
import kotlin.jvm.internal.Lambda
import xl.a_2

class ContactItemBinder(
    private val adapterDelegate: a_2<UIContactWalletListItem, ItemAddressBookBinding>
) : Lambda<Unit>(1),
    Function1<@kotlin.ParameterName(name = "it") List<Any?>, Unit> {
    /**
     * The payload list is ignored, so every bind, full or partial, resets all fields. The favorite
     * mark is GONE, not INVISIBLE, so it takes no space when the item is not a favorite.
     */
    override fun invoke(it: List<Any?>) {
        adapterDelegate.Z.avatar.loadAddressImage(adapterDelegate.x().address, null, null)
        adapterDelegate.Z.title.text = adapterDelegate.x().addressName
        adapterDelegate.Z.subtitle.text = adapterDelegate.x().address.shortenAddress()
        adapterDelegate.Z.favorite.visibility = if (adapterDelegate.x().isFavorite) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}

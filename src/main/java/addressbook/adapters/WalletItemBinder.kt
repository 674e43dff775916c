/*
 * Fills a wallet row from the holder's current WalletData on each bind, ignoring payloads. It sets
 * the read-only badge, the placeholder avatar, the name and the shortened address.
 */
package addressbook.adapters

import android.view.View
import app.common.ext.loadPlaceholderImage
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAddressBookBinding
import kotlin.jvm.internal.Lambda
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Wallet item bind
 */
class WalletItemBinder (
    private val adapterDelegate: AdapterDelegateViewBindingViewHolder<WalletData, ItemAddressBookBinding>
) : Lambda<Unit>(1),
    Function1<@kotlin.ParameterName(name = "it") List<Any?>, Unit> {
    override fun invoke(it: List<Any?>) {
        // The read-only badge shows only for public-only wallets. Otherwise it is GONE and takes
        // no space, and setting both cases clears state on recycled rows.
        adapterDelegate.binding.readonly.visibility = if (adapterDelegate.item.isPublicOnly) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The avatar is built from the cover's background, foreground and background-placeholder
        // resource ids, passed in that order.
        adapterDelegate.binding.avatar.loadPlaceholderImage(
            adapterDelegate.item.cover.backgroundResId,
            adapterDelegate.item.cover.foregroundResId,
            adapterDelegate.item.cover.backgroundPlaceholderResId
        )
        adapterDelegate.binding.title.text = adapterDelegate.item.name
        adapterDelegate.binding.subtitle.text = adapterDelegate.item.shortenedAddress
    }
}

/*
 * Prepares a wallet row holder once, when it is created. Taps go to onWalletClick with the item
 * current at tap time, the options and favorite views are hidden, and the avatar is clipped to a
 * rounded outline. WalletItemBinder then fills the content on each bind.
 */
package addressbook.adapters

import android.view.View
import app.common.ext.getDimension2
import app.util4.RoundedOutlineProvider
import io.lanrerex.android.R
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAddressBookBinding
import kotlin.jvm.internal.Lambda
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Wallet item setup
 */
class WalletItemSetup(
    private val callback: AddressBookCallback
) : Lambda<Unit>(1),
    Function1<AdapterDelegateViewBindingViewHolder<WalletData, ItemAddressBookBinding>, Unit> {
    override fun invoke(delegate: AdapterDelegateViewBindingViewHolder<WalletData, ItemAddressBookBinding>) {
        delegate.itemView.setOnClickListener { callback.onWalletClick(delegate.item) }
        // Wallet rows reuse the contact row layout, so its options and favorite views are hidden
        // here once; WalletItemBinder never shows them again.
        delegate.binding.options.visibility = View.GONE
        delegate.binding.favorite.visibility = View.GONE
        with(delegate.binding.avatar) {
            clipToOutline = true
            // The corner radius comes from the space_12 dimension, the same as in
            // ContactItemSetup. clipToOutline is needed for the rounding to take effect.
            outlineProvider = RoundedOutlineProvider(
                radius = delegate.context.getDimension2(R.dimen.space_12),
                true
            )
        }
        delegate.bind(WalletItemBinder(delegate))
    }
}

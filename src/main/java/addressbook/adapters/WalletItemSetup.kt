package addressbook.adapters

import android.view.View
import app.common.ext.getDimension
import app.util4.RoundedOutlineProvider
import io.lanrerex.android.R
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAddressBookBinding
import kotlin.jvm.internal.Lambda
import xl.a_2

/**
 * Wallet item setup
 */
class WalletItemSetup(
    private val callback: AddressBookCallback
) : Lambda<Unit>(1),
    Function1<a_2<WalletData, ItemAddressBookBinding>, Unit> {
    /**
     * Wallet rows reuse the contact layout with options and favorite hidden, so they show no
     * contact-only controls.
     */
    override fun invoke(delegate: a_2<WalletData, ItemAddressBookBinding>) {
        delegate.e.setOnClickListener(DelegateClickListener(0, callback, delegate))
        delegate.Z.options.visibility = View.GONE
        delegate.Z.favorite.visibility = View.GONE
        // Rounds the avatar with the same space_12 outline radius as contact rows.
        with(delegate.Z.avatar) {
            clipToOutline = true
            outlineProvider = RoundedOutlineProvider(
                radius = delegate.b0.getDimension(R.dimen.space_12),
                true
            )
        }
        delegate.w(WalletItemBinder(delegate))
    }
}

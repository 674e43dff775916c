package addressbook.adapters

import android.view.View
import app.common.ext.loadPlaceholderImage
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAddressBookBinding
import kotlin.jvm.internal.Lambda
import xl.a_2

/**
 * Wallet item bind
 */
class WalletItemBinder (
    private val adapterDelegate: a_2<WalletData, ItemAddressBookBinding>
) : Lambda<Unit>(1),
    Function1<@kotlin.ParameterName(name = "it") List<Any?>, Unit> {
    /**
     * The payload list is ignored, so every bind redraws all fields. Read-only wallets show the
     * readonly mark; it is GONE otherwise.
     */
    override fun invoke(it: List<Any?>) {
        adapterDelegate.Z.readonly.visibility = if (adapterDelegate.x().isPublicOnly) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The placeholder, error and tint resources all come from the wallet's cover.
        adapterDelegate.Z.avatar.loadPlaceholderImage(
            adapterDelegate.x().cover.placeholderRes,
            adapterDelegate.x().cover.errorRes,
            adapterDelegate.x().cover.tintRes
        )
        adapterDelegate.Z.title.text = adapterDelegate.x().name
        adapterDelegate.Z.subtitle.text = adapterDelegate.x().shortenedAddress
    }
}

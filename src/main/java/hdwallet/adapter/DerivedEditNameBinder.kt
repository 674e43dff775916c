/*
 * Fills a derived-wallet edit-name row from the holder's current item on every bind and ignores
 * payloads. The row shows the shortened address, the name, the path as given and a one-based
 * index.
 */
package hdwallet.adapter

import app.common.ext.shortenAddress
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.databinding.ItemWalletDerivedEditNameBinding
import io.lanrerex.android.presentation.model.DerivedWalletModel

internal class DerivedEditNameBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<DerivedWalletModel, ItemWalletDerivedEditNameBinding>,
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        holder.binding.apply {

            quabeMexNameTv.text = holder.item.address.shortenAddress()
            walletName.text = holder.item.name
            walletAddressCardTv.text = holder.item.path
            // The index is stored zero-based, so 0 shows as "1" and 4 shows as "5".
            index.text = (holder.item.index + 1).toString()
        }
    }
}

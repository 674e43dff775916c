/*
 * Draws a derived-wallet row from the holder's current item on every bind and ignores payloads. It
 * covers the enabled state, selection, shortened address, path, balance, loading shimmer and a
 * one-based index.
 */
package hdwallet.adapter

import android.view.View
import app.common.ext.shortenAddress
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.databinding.ItemWalletDerivedBinding
import io.lanrerex.android.presentation.model.DerivedWalletModel

internal class DerivedWalletBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<DerivedWalletModel, ItemWalletDerivedBinding>
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        // The row and its checkbox both follow isClickable, so an unclickable item shows as
        // disabled.
        holder.itemView.isEnabled = holder.item.isClickable

        holder.binding.apply {
            checkbox.isEnabled = holder.item.isClickable
            checkbox.isChecked = holder.item.isSelected

            quabeMexNameTv.text = holder.item.address.shortenAddress()
            walletAddressCardTv.text = holder.item.path
            balance.text = holder.item.balance
            // The shimmer shows while the balance is null, "" or only spaces, and hides once text
            // such as "0.5" arrives.
            shimmerLayout.visibility = if (holder.item.balance.isNullOrBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // An index of 0 shows as "1".
            index.text = (holder.item.index + 1).toString()
        }
    }
}

/*
 * Builds the bind callback for a wallet status row. Each bind loads the cover, the shortened
 * address and the name from the holder's item, then sets the online label and its color from
 * isOnline.
 */
package app.walletconnect2

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.common.ext.loadImageFromInfo
import app.common.ext.resolveThemeColor
import io.lanrerex.android.R
import io.lanrerex.android.databinding.ItemWcStatusWalletBinding

val WcStatusWalletBinder: (adapter: AdapterDelegateViewBindingViewHolder<WcStatusWalletItem, ItemWcStatusWalletBinding>) -> (items: List<*>) -> Unit =
    { adapter ->
        {
            adapter.binding.logoImage.loadImageFromInfo(adapter.item.walletCover)
            adapter.binding.address.text = adapter.item.shortenedAddress
            adapter.binding.walletName.text = adapter.item.walletName
            // Both branches set the text and the color, so a recycled row never keeps the previous
            // wallet's status or color.
            if (adapter.item.isOnline) {
                adapter.binding.onlineStatus.setText(R.string.msg_wallet_status_online)
                adapter.binding.onlineStatus.setTextColor(
                    adapter.context.resolveThemeColor(
                        R.attr.text_icons_approve
                    )
                )
            } else {
                adapter.binding.onlineStatus.setText(R.string.msg_wallet_status_offline)
                adapter.binding.onlineStatus.setTextColor(
                    adapter.context.resolveThemeColor(
                        R.attr.text_icons_error
                    )
                )
            }
        }
    }

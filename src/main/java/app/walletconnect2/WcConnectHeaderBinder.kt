/*
 * Builds the bind callback for the connect header. On each bind it pushes the supported network
 * images into the nested icon list, then picks a title from the supported count and the proposed
 * total.
 */
package app.walletconnect2

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.common.ext.setItemsAndNotify
import io.lanrerex.android.R
import io.lanrerex.android.databinding.ItemWcConnectHeaderBinding

val WcConnectHeaderBinder: (adapter: AdapterDelegateViewBindingViewHolder<WcConnectHeaderItem, ItemWcConnectHeaderBinding>) -> (items: List<*>) -> Unit =
    { adapter ->
        {
            (adapter.binding.supportedNetworks.adapter as? ListDelegationAdapter<List<Any>>)?.setItemsAndNotify(
                adapter.item.supportedNetworks
            )

            // A total of -1 means the total is unknown, so only the supported count is shown. For
            // 3 of 3 the "all" title is used, and for 2 of 5 the "some" title is formatted with 2
            // and 5.
            adapter.binding.unsupportedNetworksHeader.text =
                if (adapter.item.allProposedNetworkSize == -1) {
                    adapter.context.getString(
                        R.string.text_wc_unsupported_networks_to_connect_title,
                        adapter.item.supportedNetworks.size
                    )
                } else if (adapter.item.supportedNetworks.size == adapter.item.allProposedNetworkSize) {
                    adapter.context.getString(R.string.text_wc_unsupported_networks_to_connect_all_title)
                } else {
                    adapter.context.getString(
                        R.string.text_wc_unsupported_networks_to_connect_some_title,
                        adapter.item.supportedNetworks.size,
                        adapter.item.allProposedNetworkSize
                    )
                }
        }
    }

/*
 * Runs when a connect header view holder is created. It gives the supported-networks list its own
 * icon adapter and an overlap decoration, then registers the binder. Doing this here and not in
 * the binder keeps the adapter from being rebuilt and the decoration from stacking on each rebind.
 */
package app.walletconnect2

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.common.ext.getDimensionPixelSize
import app.ui.adapter.AlternatingOffsetDecoration
import io.lanrerex.android.R
import io.lanrerex.android.databinding.ItemWcConnectHeaderBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

val WcConnectHeaderDelegate: (value: Any) -> Unit = { value ->
    val adapter =
        value as AdapterDelegateViewBindingViewHolder<WcConnectHeaderItem, ItemWcConnectHeaderBinding>
    with(adapter.binding.supportedNetworks) {
        // A new adapter for each holder is built from the network icon functions. The binder later
        // reaches it by casting to this exact type, so the two must stay in step.
        this.adapter = ListDelegationAdapter<List<Any>>(
            adapterDelegateViewBinding(
                WcNetworkIconBindingInflater,
                WcNetworkIconPredicate,
                block = WcNetworkIconDelegate,
                layoutInflater = WcNetworkIconParentInflater
            ),
        )
    }
    // Negative offset makes the network icons overlap
    adapter.binding.supportedNetworks.addItemDecoration(
        AlternatingOffsetDecoration(
            -adapter.context.getDimensionPixelSize(
                R.dimen.space_8
            )
        )
    )

    adapter.bind(WcConnectHeaderBinder(adapter))
}

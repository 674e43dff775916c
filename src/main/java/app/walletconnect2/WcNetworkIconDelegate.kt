/*
 * Setup block for the network icon delegate: casts to the icon view holder and registers its
 * binder as the bind callback.
 */
package app.walletconnect2

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.data.model.Image
import io.lanrerex.android.databinding.ItemWcNetworkIconBinding

val WcNetworkIconDelegate: (value: Any) -> Unit = { value ->
    val adapter = value as AdapterDelegateViewBindingViewHolder<Image, ItemWcNetworkIconBinding>
    adapter.bind(WcNetworkIconBinder(adapter))
}

package app.walletconnect2

import adapterdsl.AdapterDelegateViewHolder
import io.lanrerex.android.data.model.Image
import io.lanrerex.android.databinding.ItemWcNetworkIconBinding

/**
 * An unchecked cast that relies on the predicate having admitted only Image items.
 */
val WcNetworkIconDelegate: (value: Any) -> Unit = { value ->
    val adapter = value as AdapterDelegateViewHolder<Image, ItemWcNetworkIconBinding>
    adapter.bind(WcNetworkIconBinder(adapter))
}

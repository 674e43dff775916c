/*
 * Bind callback for one network icon row. Each bind loads the holder's Image item into the icon
 * view and ignores the items list.
 */
package app.walletconnect2

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.common.ext.setImage
import io.lanrerex.android.data.model.Image
import io.lanrerex.android.databinding.ItemWcNetworkIconBinding

val WcNetworkIconBinder: (adapter: AdapterDelegateViewBindingViewHolder<Image, ItemWcNetworkIconBinding>) -> (items: List<*>) -> Unit =
    { adapter ->
        {
            adapter.binding.icon.setImage(adapter.item)
        }
    }

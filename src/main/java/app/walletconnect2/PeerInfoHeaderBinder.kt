/*
 * Builds the bind callback for the peer info header row. Given a view holder, it returns a
 * function that fills the description and logo from the holder's current item on each bind, and
 * ignores the items list.
 */
package app.walletconnect2

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.common.ext.getDimension2
import app.common.ext.getTintedDrawable
import app.common.ext.resolveThemeColor
import app.common.ext.setImage
import io.lanrerex.android.R
import io.lanrerex.android.databinding.ItemPeerInfoHeaderBinding

val PeerInfoHeaderBinder: (adapter: AdapterDelegateViewBindingViewHolder<PeerInfoHeaderItem, ItemPeerInfoHeaderBinding>) -> (items: List<*>) -> Unit =
    { adapter ->
        {
            with(adapter.binding) {
                description.text = adapter.item.description
                logo.setImage(adapter.item.icon)
                // The tinted rounded background and the equal padding on all sides are reapplied
                // on every bind, so the logo sits inset on its backdrop.
                logo.background = adapter.context.getTintedDrawable(
                    R.drawable.bkg_rounded_16,
                    adapter.context.resolveThemeColor(R.attr.bg_main)
                )
                adapter.context.getDimension2(R.dimen.space_8).toInt().let { padding ->
                    logo.setPadding(padding, padding, padding, padding)
                }
            }
        }
    }

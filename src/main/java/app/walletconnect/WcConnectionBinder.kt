/*
 * Binds one WcConnectionItem into its row on every bind, ignoring the payload list. It sets the
 * click listener, loads the connection icon with Glide, fills in the name and address, and shows
 * or hides the network image.
 */
package app.walletconnect

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.bumptech.glide.Glide
import io.lanrerex.android.databinding.ItemWcConnectionBinding

class WcConnectionBinder(
    private val adapter: AdapterDelegateViewBindingViewHolder<WcConnectionItem, ItemWcConnectionBinding>,
    private val onItemClick: (sessionTopic: String) -> Unit
) : (List<Any?>) -> Unit {
    override fun invoke(payload: List<Any?>) {
        val binding = adapter.binding

        binding.root.setOnClickListener(
            WcConnectionClickListener(adapter, onItemClick)
        )
        Glide.with(binding.root)
            .load(adapter.item.connectionIcon)
            .into(binding.logoImage)
        binding.peerDescription.text = adapter.item.connectionName
        binding.subtitle.text = adapter.item.formattedAddress

        val networkIcon = adapter.item.networkIcon
        // INVISIBLE keeps the image's space in the layout. The VISIBLE branch must reset
        // visibility because holders are reused.
        if (networkIcon == null)
            binding.networkImage.visibility = View.INVISIBLE
        else {
            binding.networkImage.visibility = View.VISIBLE
            binding.networkImage.setImageResource(networkIcon)
        }
    }
}

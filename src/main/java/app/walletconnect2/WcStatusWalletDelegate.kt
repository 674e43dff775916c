/*
 * Runs once per wallet status holder. It clips the logo to a rounded outline of 4 dp in pixels,
 * then registers the binder.
 */
package app.walletconnect2

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.common.ext.dpToPx
import app.util4.RoundedOutlineProvider
import io.lanrerex.android.databinding.ItemWcStatusWalletBinding

val WcStatusWalletDelegate: (value: Any) -> Unit = { value ->
    val adapter = value as AdapterDelegateViewBindingViewHolder<WcStatusWalletItem, ItemWcStatusWalletBinding>
    adapter.binding.logoImage.apply {
        // Without clipToOutline the outline would not clip what the logo draws.
        clipToOutline = true
        outlineProvider = RoundedOutlineProvider(
            adapter.binding.root.context.dpToPx(4f),
            true
        )
    }
    adapter.bind(WcStatusWalletBinder(adapter))
}

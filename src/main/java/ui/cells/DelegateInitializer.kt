package ui.cells

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Binds each holder with a ViewHolderInitializer built from that same holder.
 */
val DelegateInitializer: (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit = { adapterDelegate ->
    adapterDelegate.bind(ViewHolderInitializer(adapterDelegate))
}

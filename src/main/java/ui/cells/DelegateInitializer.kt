/*
 * Registers a ViewHolderInitializer as the bind step of each spacer delegate holder it receives.
 */
package ui.cells

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.core.ui.databinding.CellSpaceBinding

val DelegateInitializer: (AdapterDelegateViewBindingViewHolder<SpacerDecoration, CellSpaceBinding>) -> Unit = { adapterDelegate ->
    adapterDelegate.bind(ViewHolderInitializer(adapterDelegate))
}

/*
 * Creates a click action that, on each tap, looks up the holder's current item and passes its
 * button id, skipping items without a button.
 */
package ui.cells

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.core.ui.databinding.CellStatusMessageBinding

fun onStatusMessageButtonClick(
    holder: AdapterDelegateViewBindingViewHolder<StatusMessageCell, CellStatusMessageBinding>,
    onClick: (Int?) -> Unit
): () -> Unit = { holder.item.button?.let { onClick(it.id) } }

/*
 * Routes a cell click by an integer mode, and the payload's type depends on that mode: mode 0
 * expects a callback taking an id and a binding, mode 1 a callback taking one value, and any other
 * mode a popup menu dialog.
 */
package ui.cells

import android.view.View
import androidx.core.os.bundleOf
import app.common.ext.setBottomSheetResult
import io.lanrerex.android.feature.bottom_actions.api.BottomActionItem
import io.lanrerex.android.presentation.ui.common.PopupMenuDialog
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class ActionClickListener(
    val payload: Any?,
    val adapterDelegate: AdapterDelegateViewBindingViewHolder<*, *>,
    val mode: Int
) : View.OnClickListener {
    
    /**
     * Fixes mode at 0, so the payload given here must be the chip callback that takes an id and
     * the binding.
     */
    constructor(
        adapterDelegate: AdapterDelegateViewBindingViewHolder<*, *>,
        payload: ((Int, Any?) -> Unit)?
    ) : this(payload, adapterDelegate, 0)

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // A chip whose clickable id is null ends the click without calling the callback.
                val id = (adapterDelegate.item as ChipItem).clickableId ?: return
                @Suppress("UNCHECKED_CAST") (payload as ((Int, Any?) -> Unit)?)?.invoke(
                    id,
                    adapterDelegate.binding
                )
            }

            1 -> @Suppress("UNCHECKED_CAST") (payload as ((Any?) -> Unit)).invoke((adapterDelegate.item as BottomActionItem).id)

            else -> (payload as PopupMenuDialog).run {
                // The position is read when the click happens, not when the cell was bound.
                val index = adapterDelegate.bindingAdapterPosition
                setBottomSheetResult("itemClicked", bundleOf("position" to index))
                // Missing arguments count as close-on-select.
                if (arguments?.getBoolean("isCloseOnSelect", true) != false) {
                    dismiss()
                }
            }
        }
    }

}

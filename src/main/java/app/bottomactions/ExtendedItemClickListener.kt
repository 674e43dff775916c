package app.bottomactions

import adapter.AdapterDelegateViewHolder
import android.view.View
import io.lanrerex.android.feature.bottom_actions.api.BottomActionExtendedItem

class ExtendedItemClickListener(
    private val adapterDelegate: AdapterDelegateViewHolder<*, *>,
    private val callback: (Int) -> Unit
) : View.OnClickListener {

    /**
     * The item is read on each click, and the cast throws if the holder does not hold an extended
     * item.
     */
    override fun onClick(view: View) {
        callback((adapterDelegate.item as BottomActionExtendedItem).id)
    }
}

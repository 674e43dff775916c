/*
 * Turns a click into the id of the holder's current item. The item is cast to
 * BottomActionExtendedItem at click time, so the holder must carry that type.
 */
package app.bottomactions

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import android.view.View
import io.lanrerex.android.feature.bottom_actions.api.BottomActionExtendedItem

class ExtendedItemClickListener(
    private val adapterDelegate: AdapterDelegateViewBindingViewHolder<*, *>,
    private val callback: (Int) -> Unit
) : View.OnClickListener {

    override fun onClick(view: View) {
        callback((adapterDelegate.item as BottomActionExtendedItem).id)
    }
}

/*
 * Passes the holder's current item to a listener on click. The item is read at click time, so a
 * rebound holder reports its new item.
 */
package ui.cells

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class ListenerClickListener(
    private val holder: AdapterDelegateViewBindingViewHolder<Any, *>,
    private val listener: (Any) -> Unit,
) : View.OnClickListener {

    override fun onClick(v: View) {
        listener(holder.item)
    }

}

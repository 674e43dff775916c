package ui.cells

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Passes the holder's bound item to [listener] on click.
 */
class SimpleItemClickListener(
    val holder: AdapterDelegateViewBindingViewHolder<*, *>,
    val listener: ((Any?) -> Unit)?
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Reads holder.item at click time, so the currently bound item is passed.
        listener?.invoke(holder.item)
    }

}

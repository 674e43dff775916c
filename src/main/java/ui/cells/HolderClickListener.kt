/*
 * Turns a view click into a clickListener call with the holder's item, which is read at click
 * time.
 */
package ui.cells

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class HolderClickListener(
    private val holder: AdapterDelegateViewBindingViewHolder<*, *>,
    private val clickListener: (Any?) -> Unit
) : View.OnClickListener {

    override fun onClick(view: View) {
        clickListener(holder.item)
    }
}

/*
 * Click listener that reads the holder's item at click time, not at construction, and passes it
 * cast to T to the callback.
 */
package ui.cells

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class RowClickListener<in T>(
    private val delegate: AdapterDelegateViewBindingViewHolder<*, *>,
    private val clickListener: (T) -> Unit,
) : View.OnClickListener {

    override fun onClick(v: View) {
        @Suppress("UNCHECKED_CAST")
        clickListener.invoke(delegate.item as T)
    }
}

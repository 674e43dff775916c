/*
 * Forwards each click to a callback with the item bound to the view holder, read at click time so
 * rebinding is reflected.
 */
package app.brileria.ui

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class AdapterClickListener(
    private val adapterDelegate: AdapterDelegateViewBindingViewHolder<*, *>,
    private val clickListener: (Any?) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        clickListener.invoke(adapterDelegate.item)
    }
}

/*
 * Reports a click on an unchecked token as a request to check it, passing the token's key and
 * true. Clicks on tokens that are already checked are ignored.
 */
package ui.cells

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class ToggleClickListener(private val holder: AdapterDelegateViewBindingViewHolder<*, *>, private val clickListener: (Any?, Boolean) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!(holder.item as TokenItem).isChecked) {
            clickListener((holder.item as TokenItem).key, true)
        }
    }
}

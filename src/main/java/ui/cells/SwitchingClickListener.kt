/*
 * Chooses by mode what a click sends: mode 0 treats data as a holder and sends its
 * TokenTitleCell's subtitle, and any other mode sends data as a ThemeItem and requires a listener.
 */
package ui.cells

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import themes.ThemeItem

class SwitchingClickListener(
    val data: Any?,
    val mode: Int,
    val clickListener: ((Any?) -> Unit)?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> clickListener?.invoke(((data as AdapterDelegateViewBindingViewHolder<*, *>).item as TokenTitleCell).subtitle)
            else -> clickListener!!.invoke(data as ThemeItem)
        }
    }

}

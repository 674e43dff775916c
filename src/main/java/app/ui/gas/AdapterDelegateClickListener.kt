/*
 * Forwards a click to the callback with a value chosen by kind: either the bound item itself or
 * that item's download URL.
 */
package app.ui.gas

import adapter.DelegateViewHolder
import android.view.View
import settings.SettingsUpdateItem

class AdapterDelegateClickListener(
    private val callback: Function1<Any?, Unit>,
    private val adapterDelegate: DelegateViewHolder<*, *>,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The item is read when the click happens, so it reflects whatever the view holder is
        // bound to at that moment. Any kind other than 0 assumes the item is a SettingsUpdateItem
        // and throws otherwise.
        when (kind) {
            0 -> callback.invoke(adapterDelegate.item)
            else -> callback.invoke((adapterDelegate.item as SettingsUpdateItem).downloadUrl)
        }
    }
}

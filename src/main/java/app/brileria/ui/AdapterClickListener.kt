package app.brileria.ui

import android.view.View
import app.ui.adapter.AdapterDelegateViewHolder

internal class AdapterClickListener(
    private val adapterDelegate: AdapterDelegateViewHolder,
    private val clickListener: (Any?) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Passes the holder's item at the moment of the click, not at bind time, and it may be
        // null.
        clickListener.invoke(adapterDelegate.item)
    }
}

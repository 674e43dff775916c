/*
 * Reads the holder's item when the click happens, so a rebound holder reports its new item's
 * topic.
 */
package app.walletconnect

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.databinding.ItemWcConnectionBinding

class WcConnectionClickListener(
    private val adapter: AdapterDelegateViewBindingViewHolder<WcConnectionItem, ItemWcConnectionBinding>,
    private val onItemClick: (sessionTopic: String) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onItemClick.invoke(adapter.item.topic)
    }
}

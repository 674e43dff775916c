/*
 * On each bind, shows the section header item's title as the text of the binding's root view.
 */
package ui.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.core.ui.databinding.ItemSettingSectionHeaderBinding

class SettingSectionHeaderBinder(private val holder: AdapterDelegateViewBindingViewHolder<SectionHeaderItem, ItemSettingSectionHeaderBinding>) :
    (List<Any?>) -> Unit {
    /**
     * Payloads are ignored, and the whole title is set every time.
     */
    override fun invoke(payloads: List<Any?>) {
        holder.binding.rootView.setText(holder.item.title)
    }
}

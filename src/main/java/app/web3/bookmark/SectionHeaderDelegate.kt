/*
 * Prepares a section header row's holder. It wires the see-all button to a listener that carries
 * the holder and the click callback. It then registers a binder that fills the row on each bind.
 */
package app.web3.bookmark

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.databinding.ItemWeb3SectionHeaderBinding
import app.web3.section.SectionItem

class SectionHeaderDelegate(private val onItemClick: (SectionItem) -> Unit) :
    (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, *>) {
        // Only attached to section header rows, so the item and binding types are known.
        @Suppress("UNCHECKED_CAST")
        val header = holder as AdapterDelegateViewBindingViewHolder<SectionItem, ItemWeb3SectionHeaderBinding>
        header.binding.seeAll.setOnClickListener(
            SeeAllClickListener(header, onItemClick)
        )
        header.bind(SectionHeaderBinder(header))
    }
}

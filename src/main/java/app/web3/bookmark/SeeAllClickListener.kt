/*
 * A click listener that passes the holder's item to onSeeAllClicked. It reads the item at click
 * time, so a recycled holder reports the section it currently shows.
 */
package app.web3.bookmark

import android.view.View
import app.web3.section.SectionItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class SeeAllClickListener(
    private val adapterDelegate: AdapterDelegateViewBindingViewHolder<SectionItem, *>,
    private val onSeeAllClicked: (item: SectionItem) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        onSeeAllClicked(adapterDelegate.item)
    }
}

package app.quabemex

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.picker.tabs.PickerState
import app.picker.tabs.TabHeaderController
import app.picker.tabs.TabHeaderItem

/**
 * The picker's tabs: the header strip of [TabHeaderController] over a view pager with one list per
 * tab ([TabPickerAdapter]).
 */
class TabController(
    private val pages: TabPickerAdapter,
    listener: PageSelectionListener,
) : TabHeaderController(listener) {

    override fun attach(recyclerView: RecyclerView, viewPager: ViewPager2) {
        super.attach(recyclerView, viewPager)
        viewPager.adapter = pages
    }

    /**
     * The pages and the header take [tabs], the selected one shown; [onApplied] runs once the pages
     * are committed.
     */
    fun setTabs(tabs: List<PickerState.PickerTab>, onApplied: () -> Unit) {
        val selected = tabs.indexOfFirst { it.selected }.coerceAtLeast(0)
        adapter.items = tabs.mapIndexed { index, tab -> TabHeaderItem(tab.title, index == selected, tab.type) }
        pages.submitList(tabs) {
            setCurrentPosition(selected)
            viewPager?.setCurrentItem(selected, false)
            onApplied()
        }
    }

    /** Lets go of the views when the picker's view goes. */
    fun release() {
        viewPager?.adapter = null
        detach()
    }
}

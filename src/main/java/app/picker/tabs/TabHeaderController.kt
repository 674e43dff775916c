package app.picker.tabs

import android.widget.FrameLayout
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.common.ext.getDimension2
import app.common.ext.scrollTowardsPosition
import app.ui.adapter.DelegatingAdapter
import app.ui.adapter.SpacingItemDecoration
import app.util.recyclerViewOf
import io.lanrerex.android.R
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 *  Abstract controller for displaying header tabs
 *  Attaches to the header recycler view and view pager
 *  A tab is highlighted according to the currently selected page
 *  The highlighted tab is set by [selectTab]
 */
abstract class TabHeaderController(
    private val listener: PageSelectionListener
) {
    /**
     * Both references are held only between attach and detach, so every use goes through a
     * null-safe call.
     */
    private var recyclerView: RecyclerView? = null
    protected var viewPager: ViewPager2? = null

    /**
     * A value of the currently selected page
     * Is set by [setCurrentPosition]
     */
    private var currentPosition = 0

    /**
     * Actions queued here run once, in insertion order, the next time the pager settles to idle,
     * then the list is emptied.
     */
    private val pendingActions = ArrayList<Runnable>()

    /**
     * The adapter outlives any single attach, so tab items survive a detach and re-attach.
     */
    protected val adapter = DelegatingAdapter(
        adapterDelegateViewBinding(
            TabHeaderInflater,
            TabHeaderPredicate(),
            block = TabDelegateInitializer(
                clickListener = ::setViewPagerCurrentItem
            ),
            layoutInflater = LayoutInflaterProvider
        )
    )

    /**
     * A listener that is notified about a newly selected page
     */
    fun interface PageSelectionListener {
        /**
         * Invoked when a page is selected, representing current position.
         * @param position Current position.
         */
        fun onPageSelected(position: Int)
    }

    /**
     * Attaches to recycler view and view pager
     * Sets adapter and item decoration for the recycler view
     * Saves the attached components as properties to be used later
     * Also registers page change callback to observe page scroll state and page selection
     */
    open fun attach(recyclerView: RecyclerView, viewPager: ViewPager2) {
        this@TabHeaderController.recyclerView = recyclerView
        this@TabHeaderController.viewPager = viewPager

        val context = recyclerView.context
        val sideMargin = context.getDimension2(R.dimen.space_8).toInt()
        val tabSpacing = context.getDimension2(R.dimen.space_4).toInt()

        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                listStartSpacing = sideMargin,
                listEndSpacing = sideMargin,
                topSpacing = tabSpacing,
                bottomSpacing = tabSpacing
            )
        )
        // With no item animator, a selection change rebinds in place and does not cross-fade the
        // highlight.
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        // Turns off animations in the pager's inner list, reached through recyclerViewOf.
        recyclerViewOf(viewPager).itemAnimator = null

        // Pair every attach with detach, or the callback keeps the pager and this controller
        // linked.
        viewPager.registerOnPageChangeCallback(pageChangeListener)
    }

    /**
     * Unregisters page change callback and immediately releases [viewPager] and [recyclerView] properties
     */
    open fun detach() {
        viewPager?.unregisterOnPageChangeCallback(pageChangeListener)
        viewPager = null
        recyclerView = null
    }

    /**
     * This is a property initialised after attach is declared, but it is only read when attach
     * runs, so it is already set by then.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        private var scrollState: Int = ViewPager2.SCROLL_STATE_IDLE

        override fun onPageScrollStateChanged(state: Int) {
            scrollState = state
            when (state) {
                ViewPager2.SCROLL_STATE_DRAGGING -> Unit
                // Once settled, the tab and the listener follow the page actually shown, which
                // also covers swipes that end on the start page.
                ViewPager2.SCROLL_STATE_IDLE -> {
                    if (pendingActions.isNotEmpty()) {
                        pendingActions.forEach { it.run() }
                        pendingActions.clear()
                    }
                    viewPager?.let {
                        selectTab(it.currentItem)
                        listener.onPageSelected(it.currentItem)
                    }
                }
            }
        }

        override fun onPageSelected(position: Int) {
            when {
                // A selection that arrives with no drag or settle in progress is rolled back to
                // currentPosition without animation, so only user scrolls or tab clicks change the
                // page.
                scrollState == ViewPager2.SCROLL_STATE_IDLE -> {
                    if (currentPosition != position) {
                        viewPager?.setCurrentItem(currentPosition, false)
                    }
                }
                else -> {
                    // While dragging or settling, the page tracked here follows the swipe.
                    setCurrentPosition(position)
                    selectTab(position)
                }
            }
        }
    }

    /**
     * Scrolls the first list found in the first page view of the view pager back to its first item
     */
    open fun smoothScrollHeader(animate: Boolean) {
        (viewPager?.let { recyclerViewOf(it).getChildAt(0) } as? FrameLayout)?.children?.filter {
            // Only the first RecyclerView child of the first page's FrameLayout is scrolled; the
            // animate flag does not change this.
            it is RecyclerView
        }?.firstOrNull()?.also {
            (it as RecyclerView).scrollTowardsPosition(0, 10)
        }
    }

    /**
     * Sets [position] to be selected currently
     * Submits the updated items to the adapter
     * Smoothly scrolls to a new position
     */
    fun selectTab(position: Int) {
        val newItems = adapter.items.toMutableList()
        // An out-of-range position, including any position while the list is empty, is ignored.
        if (position >= 0 && position < newItems.size) {
            // At most one item is expected to be selected, so only the first selected one is
            // cleared.
            val selectedPosition = newItems.indexOfFirst { (it as? TabHeaderItem)?.isSelected == true }
            if (selectedPosition >= 0) {
                newItems[selectedPosition] = (newItems[selectedPosition] as TabHeaderItem).copy(isSelected = false)
            }
            // The cast assumes every item at a tab index is a TabHeaderItem.
            newItems[position] = (newItems[position] as TabHeaderItem).copy(isSelected = true)
            adapter.items = newItems
            recyclerView?.smoothScrollToPosition(position)
        }
    }

    /**
     * Sets [currentPosition] to the specified [position]
     */
    open fun setCurrentPosition(position: Int) {
        this.currentPosition = position
    }

    /**
     * Handles a click on the tab at [position]
     */
    private fun setViewPagerCurrentItem(position: Int) {
        // currentPosition is set before the pager moves, so the onPageSelected guard accepts the
        // change.
        setCurrentPosition(position)
        listener.onPageSelected(position)
        // Tapping the tab that is already open scrolls that page's list back to the top and does
        // not switch pages.
        if (viewPager?.currentItem == position) {
            smoothScrollHeader(true)
        } else {
            viewPager?.setCurrentItem(position)
        }
    }

}

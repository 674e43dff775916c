/*
 * Binds a ScrollingPagerIndicator to a ViewPager2. onAttach stores the pager and its adapter,
 * syncs the dots, and registers an adapter observer and a page listener, while onDetach
 * unregisters both. The three constructor callbacks default to no-ops and receive page events
 * forwarded by PagerIndicatorPageListener.
 */
package app.ui.gas

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import io.lanrerex.android.design.customViews.IndicatorBase
import io.lanrerex.android.design.customViews.ScrollingPagerIndicator

class ScrollingPagerBinder(val onPageScrolled: (position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit = NoOpIntFloatIntCallback,
                           val onPageSelected: (position: Int) -> Unit = NoOpIntCallback,
                           val onPageScrollStateChanged: (state: Int) -> Unit = NoOpIntConsumer) : IndicatorBase<ViewPager2>() {

    private var adapter: RecyclerView.Adapter<*>? = null
    private lateinit var viewPager: ViewPager2
    private var adapterObserver: PagerIndicatorObserver? = null
    private var pageListener: PagerIndicatorPageListener? = null

    override fun onAttach(indicator: ScrollingPagerIndicator, data: ViewPager2) {
        // The cast throws if the pager has no adapter, so the adapter must be set before
        // attaching.
        adapter = data.adapter as RecyclerView.Adapter<*>
        viewPager = data
        // Syncs before the listeners are registered, so the indicator shows the current count and
        // position straight away.
        syncIndicator(indicator)
        adapterObserver = PagerIndicatorObserver(indicator).apply { adapter?.registerAdapterDataObserver(this) }
        pageListener = PagerIndicatorPageListener(this, indicator).apply { viewPager.registerOnPageChangeCallback(this) }
    }

    override fun onDetach() {
        adapterObserver?.let { adapter?.unregisterAdapterDataObserver(it) }
        pageListener?.let { viewPager.unregisterOnPageChangeCallback(it) }
    }

    fun syncIndicator(indicator: ScrollingPagerIndicator) {
        // The dot count is updated only when an adapter is present.
        adapter?.let { indicator.setDotCount(it.itemCount) }

        val currentItem = viewPager.currentItem
        val itemCount = adapter?.itemCount ?: 0
        // Sets the position only when it lies inside the adapter's range; for example, currentItem
        // 3 with 3 items is skipped, and with no adapter the item count is 0, so nothing is set.
        if (currentItem in 0..<itemCount) {
            indicator.setCurrentPosition(currentItem)
        }
    }

}

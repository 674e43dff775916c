/*
 * Forwards ViewPager2 page events both to a ScrollingPagerIndicator and to the binder's callbacks.
 * It also tracks whether scrolling is idle so it can decide when a selection should resync the
 * whole indicator.
 */
package app.ui.gas

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import io.lanrerex.android.design.customViews.ScrollingPagerIndicator

internal class PagerIndicatorPageListener(
    private val binder: ScrollingPagerBinder,
    private val indicator: ScrollingPagerIndicator,
) : ViewPager2.OnPageChangeCallback() {

    private var isIdle = true

    override fun onPageScrollStateChanged(state: Int) {
        // Holds the idle flag that onPageSelected reads; any state other than SCROLL_STATE_IDLE
        // clears it.
        isIdle = state == ViewPager2.SCROLL_STATE_IDLE
        binder.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // The offset is clamped to 0..1 only for the indicator; the binder callback still receives
        // the raw offset.
        val clampedOffset = positionOffset.coerceIn(0f, 1f)

        indicator.setScrollProgress(position, clampedOffset)
        binder.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        // A page selected while no scroll is in progress resets the dot count and the current dot,
        // instead of relying on scroll progress.
        if (isIdle) {
            binder.syncIndicator(indicator)
        }

        // Selections that report NO_POSITION (-1) are not forwarded to the binder's callback.
        if (position != RecyclerView.NO_POSITION) {
            binder.onPageSelected(position)
        }
    }
}

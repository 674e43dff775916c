/*
 * Attaches a scrolling pager indicator to a value through a given attacher, first detaching
 * whatever attacher the indicator holds.
 */
package app.ui.gas

import io.lanrerex.android.design.customViews.ScrollingPagerIndicator

class ScrollingPagerAttachRunnable(
    private val scrollingPagerIndicator: ScrollingPagerIndicator,
    private val value: Any,
    private val attacher: ScrollingPagerIndicator.Attacher<Any>,
) : Runnable {
    override fun run() {
        val scrollingPager = scrollingPagerIndicator
        val localAttacher = attacher
        // Resets the pending index to -1 and clears isAttaching before the new attach begins.
        scrollingPager.pendingIndex = -1
        val currentAttacher = scrollingPager.currentAttacher
        // Detaching first leaves at most one attacher bound to the indicator.
        if (currentAttacher != null) {
            currentAttacher.detach()
            scrollingPager.currentAttacher = null
            scrollingPager.currentRunnable = null
        }
        scrollingPager.isAttaching = false
        localAttacher.attach(scrollingPager, value)
        scrollingPager.currentAttacher = localAttacher
        // Stores a fresh runnable with the same arguments; running it again detaches this attacher
        // and then attaches it again.
        scrollingPager.currentRunnable = ScrollingPagerAttachRunnable(scrollingPager, value, localAttacher)
    }
}

/*
 * Runs with new items: jumps to the top after a wallet change, otherwise restores a saved position
 * once, resetting it to -1, then calls resetScroll.
 */
package app.assets.tab

class ScrollRestoreRunnable(
    val scrollToTop: Boolean,
    val holder: AssetTabBase,
    val item: MainAssetsTabState,
    val wasRestricted: Boolean,
) : Runnable {

    override fun run() {
        val binding = holder.binding
        if (scrollToTop) binding.recyclerView.scrollToPosition(0)
        else if (item.scrollPosition != -1) {
            binding.recyclerView.scrollToPosition(item.scrollPosition)
            item.scrollPosition = -1
        }

        holder.resetScroll(scrollToTop.or(wasRestricted))
    }
}

/*
 * Commits a new list of tab states to an AssetTabsController, keeping selected the tab whose key
 * matches selectedKey, or the first tab if none matches. Headers are submitted before pages. Once
 * the page list is applied, the pager jumps there without animation and onCommit runs.
 */
package app.wallets.assets

import app.assets.tabs.AssetTabItem
import app.picker.tabs.TabHeaderItem
import kotlin.jvm.internal.Ref

class TabsCommitTask(
    private val tabsStates: List<AssetTabItem>,
    private val owner: AssetTabsController,
    private val onCommit: () -> Unit
) : Runnable {
    override fun run() {
        val targetPosition = Ref.IntRef()
        targetPosition.element =
            tabsStates.indexOfFirst { item -> item.key == owner.selectedKey }
        // For example, keys a, b, c with selectedKey "b" give 1. An empty or missing key gives -1,
        // which falls back to 0.
        if (targetPosition.element < 0) targetPosition.element = 0

        val headers = tabsStates.mapIndexed { index, item ->
            TabHeaderItem(item.title, index == targetPosition.element)
        }

        owner.adapter.submitList(headers)
        if (owner.selectedIndex != -1) {
            // Resetting to -1 means a saved row is applied only once.
            tabsStates.getOrNull(targetPosition.element)?.initialSelectedIndex = owner.selectedIndex
            owner.selectedIndex = -1
        }

        owner.adapter3.submitList(tabsStates) {
            owner.viewPager?.setCurrentItem(targetPosition.element, false)
            owner.setCurrentPosition(targetPosition.element)
            onCommit()
        }
    }
}

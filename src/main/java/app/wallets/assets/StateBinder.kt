/*
 * Pushes each new assets state to the tabs controller. The shimmer shows only while the tab list
 * is empty. The tabs are applied through a TabsCommitTask that holds an AssetsViewsUpdater.
 */
package app.wallets.assets

import app.wallets.assets.tab.MainAssetsState

class StateBinder(private val tabsController: WalletsTabsController) : Function1<MainAssetsState, Unit> {

    override fun invoke(state: MainAssetsState) {
        tabsController.setShimmerVisible(state.tabs.isEmpty())

        val updater = AssetsViewsUpdater(tabsController, state)
        val tabs = state.tabs
        val tabsHolder = tabsController.tabsPager
        val commitTask = TabsCommitTask(tabs, tabsHolder, updater)

        // Apply the tabs right away only while the pager is idle; otherwise queue them
        val viewPager = tabsHolder.viewPager
        // A null view pager also queues the task.
        if (viewPager != null && viewPager.scrollState == 0) {
            commitTask.run()
        } else {
            tabsHolder.pendingActions.add(commitTask)
        }
    }
}

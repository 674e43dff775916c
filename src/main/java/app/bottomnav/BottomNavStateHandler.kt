/*
 * Pushes a menu state into the bottom navigation presenter's view: it selects the tab, adds or
 * removes the settings item id, and sets whether the web3 and actions items are enabled. Nothing
 * happens while the presenter has no view attached.
 */
package app.bottomnav

import android.view.View
import io.lanrerex.android.R
import bottomnav.MenuState
import io.lanrerex.android.presentation.base.bottomnavigation.BottomNavigationPresenter

class BottomNavStateHandler(
    val navView: BottomNavigationPresenter,
) : Function1<MenuState, Unit> {
    override fun invoke(state: MenuState) {
        val view = navView.view
        if (view != null) {
            run {
                view.setSelectedItem(state.selectedTab)
                run {
                    val settingsVisible = state.showSettingsBadge
                    val itemIds = view.itemIds
                    val settings = R.id.bottom_nav_item_settings
                    // The add or remove result reports whether the set of ids changed. This means
                    // a badge that is already shown, or already hidden, does not move the
                    // indicators again.
                    val changed = if (settingsVisible) {
                        itemIds.add(settings)
                    } else {
                        itemIds.remove(settings)
                    }
                    if (changed) {
                        view.updateIndicatorPositions()
                    }
                }
                // A lookup that finds no item is skipped, so a layout without one of these items
                // does not crash.
                view.findViewById<View>(R.id.bottom_nav_item_web3)?.isEnabled = state.isWeb3Active
                view.findViewById<View>(R.id.bottom_nav_item_actions)?.isEnabled = state.isActionsActive
            }
        }
    }
}

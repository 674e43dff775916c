package bottomnav

import androidx.annotation.IdRes

/**
 * What the bottom navigation bar shows: the selected item, the settings badge, and whether the
 * browser and actions items take taps.
 */
data class MenuState(
    @IdRes val selectedTab: Int,
    val showSettingsBadge: Boolean,
    val isWeb3Active: Boolean,
    val isActionsActive: Boolean,
)

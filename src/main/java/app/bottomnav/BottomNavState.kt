package app.bottomnav

import androidx.annotation.IdRes

/**
 * What the bottom navigation bar shows: the selected item, the settings dot, and whether the
 * browser and actions items take taps.
 */
data class BottomNavState(
    @IdRes val selectedItem: Int,
    val settingsVisible: Boolean,
    val web3Enabled: Boolean,
    val actionsEnabled: Boolean,
)

package app.nav2

import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * Represents a navigation event to be dispatched to the UI layer.
 */
sealed class NavEvent {
    /**
     * navOptions and extras are passed straight to NavController.navigate and may be null.
     */
    class NavigateEvent(
        val directions: NavDirections,
        val navOptions: NavOptions?,
        val extras: Navigator.Extras? = null
    ) : NavEvent()

    /**
     * A null popUpToId pops one entry; inclusive is used only with an id.
     */
    class PopBackEvent(
        val popUpToId: Int? = null,
        val inclusive: Boolean = false,
    ) : NavEvent()
}

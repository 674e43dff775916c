package app.base

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.nav2.NavEvent

/**
 * Carries the navigation events of a screen's view models to the NavController that hosts the
 * screen.
 */
class FragmentNavigator(private val fragment: Fragment) {

    fun navigate(event: NavEvent) {
        val navController = fragment.findNavController()
        when (event) {
            is NavEvent.NavigateEvent -> navController.navigate(
                event.directions.actionId,
                event.directions.arguments,
                event.navOptions,
                event.extras
            )

            is NavEvent.PopBackEvent -> {
                val popUpToId = event.popUpToId
                if (popUpToId == null) {
                    navController.popBackStack()
                } else {
                    navController.popBackStack(popUpToId, event.inclusive)
                }
            }
        }
    }
}

package app.base

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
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
                // A dialog that a pop from the screen under it closed has nothing left to pop:
                // its own close, come later, would close another screen.
                if (fragment is DialogFragment && fragment.dialog?.isShowing == false) return
                val popUpToId = event.popUpToId
                if (popUpToId == null) {
                    navController.popBackStack()
                } else {
                    navController.popBackStack(popUpToId, event.inclusive)
                }
            }
        }
    }

    fun navigate(directions: NavDirections) = navigate(NavEvent.NavigateEvent(directions, null))

    fun popBackStack() = navigate(NavEvent.PopBackEvent())

    fun navigateUp() = fragment.findNavController().navigateUp()

    fun back() = popBackStack()
}

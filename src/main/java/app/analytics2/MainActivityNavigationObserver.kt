package app.analytics2

import app.navigation.args.NavigationDirections
import app.navigation.args.NavigationOptions
import app.util4.FlowBus
import app.util4.NavigationEvent
import io.lanrerex.android.presentation.base.NavDirectionsImpl
import kotlinx.coroutines.flow.firstOrNull

private suspend fun MainActivityViewModel.mainActivityNavigationObserver(
    navDirections: NavigationDirections,
    navOptions: NavigationOptions?
) {
    // Both ids may be null; the early tab switch only happens when a pending destination exists
    // and differs from the last one.
    val lastDestinationId = currentGraphIdProvider?.invoke()
    val destinationId = navigationHelper.destinations.firstOrNull()
    // Switch to the pending destination first when it differs from the current one
    if (lastDestinationId != destinationId && destinationId != null) {
        navigate(NavDirectionsImpl(destinationId))
        // The tab switch is navigated and announced on the bus before the requested directions
        // run, so those land on the selected tab.
        FlowBus.emit(NavigationEvent.SelectTab(destinationId))
    }

    navigate(navDirections, navOptions)
}

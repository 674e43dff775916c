package app.analytics2

import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.util4.FlowBus
import app.util4.NavigationEvent
import io.lanrerex.android.presentation.base.NavDirectionsImpl
import kotlinx.coroutines.flow.firstOrNull

private suspend fun MainActivityViewModel.mainActivityNavigationObserver(
    navDirections: NavDirections,
    navOptions: NavOptions?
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

/**
 * Runs each navigation request of the navigation helper on the view model.
 */
internal class MainActivityNavigationObserver(
    private val viewModel: MainActivityViewModel,
) : suspend (Pair<NavDirections, NavOptions?>) -> Unit {
    override suspend fun invoke(request: Pair<NavDirections, NavOptions?>) {
        viewModel.mainActivityNavigationObserver(request.first, request.second)
    }
}

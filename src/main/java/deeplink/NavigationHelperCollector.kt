package deeplink

import app.util4.NavigationEvent

class NavigationHelperCollector(
    val owner: NavigationHelper,
) : suspend (NavigationEvent.SelectTab) -> Unit {
    override suspend fun invoke(event: NavigationEvent.SelectTab) {
        val index = event.index
        val self = owner
        // Only the tab index is forwarded, and the rest of the event is dropped.
        self.navigationGraphIds.emit(index)
    }
}

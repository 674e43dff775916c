/*
 * Forwards the index of a selected tab into the owner's navigationGraphIds flow.
 */
package deeplink

import app.util4.NavigationEvent

class NavigationHelperCollector(
    val owner: NavigationHelper,
) : suspend (NavigationEvent.SelectTab) -> Unit {
    override suspend fun invoke(event: NavigationEvent.SelectTab) {
        val index = event.index
        owner.navigationGraphIds.emit(index)
    }
}

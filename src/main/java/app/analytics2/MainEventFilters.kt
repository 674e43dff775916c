package app.analytics2

import app.util4.UiMarker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The bus filters MainActivityViewModel collects, one per filter flow of this package.
 */
fun SharedFlow<UiMarker>.filterMainEvent(): Flow<UiMarker?> = MainEventFilterFlow(this)

fun SharedFlow<UiMarker>.filterMainActionEvent(): Flow<UiMarker?> = MainEventActionFilterFlow(this)

fun SharedFlow<UiMarker>.filterMainWalletEvent(): Flow<UiMarker?> = MainEventWalletFilterFlow(this)

fun SharedFlow<UiMarker>.filterMainLoadingEvent(): Flow<UiMarker?> = MainEventLoadingFilterFlow(this)

fun SharedFlow<UiMarker>.filterMainFilteredEvent(): Flow<UiMarker> = FilteredEventFlow(this)

fun SharedFlow<UiMarker>.filterMainErrorEvent(): Flow<UiMarker> = ErrorEventFlow(this)

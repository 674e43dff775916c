/*
 * Picks which list-state flow fits a given screen state and forwards all of its values to the
 * caller's collector. Idle, loading and empty cases each use a fixed single-value flow, while one
 * branch follows the loading controller's flow and hands each value to
 * LoadWalletSettingsContinuation.
 */
package app.history.list

import app.settings3.AppSettingsRepository
import io.lanrerex.android.feature.history.impl.list.ListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import wallets.WalletsRepository

internal class FilteredHistoryLambda(
    private val viewModel: HistoryLoadingController,
    private val controller: HistoryDataController,
    private val settingsStore: WalletsRepository,
    private val navigator: AppSettingsRepository,
    private val scope: CoroutineScope
) {
    suspend fun invoke(
        collector: FlowCollector<ListState>,
        state: HistoryDataController.ScreenState
    ) {
        var loadingFlow: Flow<ListState>
        // Branches are checked in order, so a state with both hasActiveFilters and isRefreshing
        // set yields ListIdle, not ListLoading.
        when {
            state.hasActiveFilters -> loadingFlow = flowOf<ListState>(ListState.ListIdle)
            state.isRefreshing -> {
                loadingFlow = flowOf<ListState>(ListState.ListLoading)
            }

            !state.showFilterButton -> {
                // transformLatest cancels the continuation's work for an older loading value as
                // soon as a newer one arrives.
                val result = viewModel.loadingFlow.transformLatest(
                    LoadWalletSettingsContinuation(
                        this.controller,
                        state,
                        this.settingsStore,
                        this.navigator,
                        this.scope
                    )
                )
                loadingFlow = result
            }
            else -> {
                loadingFlow = flowOf<ListState>(ListState.ListEmpty)
            }


        }
        // Suspends until the chosen flow completes; the single-value flows finish after one
        // emission.
        collector.emitAll(loadingFlow)
    }
}

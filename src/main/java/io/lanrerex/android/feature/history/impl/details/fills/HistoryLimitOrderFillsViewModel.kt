/*
 * Loads the fill details of one history event for the current wallet and publishes them as screen
 * state. Construction reads the arguments, starts the first load and tracks an opened event, and
 * retry reruns the same load. Each load resets the state, then fetches the details in a launched
 * job using the wallet address and event id. It keeps the response and publishes its items, or an
 * empty list when the response is null.
 */
package io.lanrerex.android.feature.history.impl.details.fills

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData

import app.base.BaseViewModel

import fillsdata.FillsSourceImpl

import fillssource.FillsSource

import app.history.flow2.GetHistoryDetailsUseCaseImpl

import activity.ItemsWithTitles

import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker

import kotlinx.coroutines.flow.MutableStateFlow

import app.log2.AppLogger

import app.settings3.AppSettingsRepository

internal class HistoryLimitOrderFillsViewModel(
    savedStateHandle: SavedStateHandle,
    fillsSourceImpl: FillsSourceImpl,
    private val appSettingsRepository: AppSettingsRepository,
    repository: GetHistoryDetailsUseCaseImpl,
    analytics: AnalyticsTracker,
) : BaseViewModel() {

    internal val fillsSource: FillsSource = fillsSourceImpl

    private val fillsRepository: GetHistoryDetailsUseCaseImpl = repository

    internal var fillsResponse: ItemsWithTitles? = null

    val arguments = savedStateHandle.get<HistoryLimitOrderFillsArguments>("args")
        ?: throw IllegalArgumentException("args is required")

    private val state = MutableStateFlow<FillsState>(FillsState.FillsEmpty.INSTANCE)
    val uiState = state.asLiveData()

    /**
     * This block must stay below the arguments and state properties, because initializers run in
     * declaration order and load reads both.
     */
    init {
        load()
        analytics.track(AnalyticsEvent.HistoryLimitOrderFillsOpened)
    }

    fun onBackClicked() = navigateBack()

    /** The error's retry: the fills are asked for again. */
    fun onRetryClicked() = load()

    private fun load() {
        state.value = FillsState.FillsEmpty.INSTANCE
        launchJob {
            try {
                val chainId = arguments.chainId
                // A null address throws here, inside the try, so it is handled the same way as a
                // failed request.
                val address = appSettingsRepository.walletAddress()!!

                fillsResponse = fillsRepository.getSwapFillDetails(address, arguments.eventId)

                state.value = FillsState.FillsLoaded(fillsResponse?.items ?: emptyList())
            } catch (e: Exception) {
                state.value = FillsState.FillsLoading.INSTANCE
                AppLogger.d(e)
            }
        }
    }
}

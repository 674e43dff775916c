package app.filters

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import activity.TransactionType
import app.base.BaseViewModel
import app.history.mapping.toAnalyticsType
import app.navigation.Navigator
import app.navigation2.HistoryMenuNavigator
import app.network.NetworkConfig
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.domain.history.api.model.HistoryFiltersSettings
import io.lanrerex.android.domain.history.api.model.HistoryTokenFilter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import token.repo.TokenRepository

/**
 * Holds the filter settings being edited and applies results returned from the picker screens.
 */
class HistoryFiltersViewModel(
    internal val application: Application,
    savedStateHandle: SavedStateHandle,
    navigator: HistoryMenuNavigator,
    internal val tokensRepository: TokenRepository,
    internal val analytics: AnalyticsTracker,
) : BaseViewModel() {

    /**
     * The "filters" argument is required; a missing entry throws when the view model is created.
     */
    private val filtersFlow = MutableStateFlow(savedStateHandle.get<HistoryFiltersSettings>("filters")!!)
    val isActiveAvailable: Boolean = savedStateHandle.get<Boolean>("isActiveAvailable") ?: false
    private var tokenJob: Job? = null

    private val navigator: Navigator = navigator

    val filtersLiveData = FiltersListFlow(filtersFlow, this).asLiveData()
    val isDefaultLiveData = DefaultFiltersFlow(filtersFlow).asLiveData()


    fun updateFilter(id: Int, isEnabled: Boolean) {
        val scamFilters = filtersFlow.value.scamFilters

        // Ids of the filter list items
        when (id) {
            4 -> {
                filtersFlow.value = filtersFlow.value.copy(
                    scamFilters = scamFilters.copy(hideScam = !isEnabled)
                )
            }

            5 -> {
                filtersFlow.value = filtersFlow.value.copy(
                    scamFilters = scamFilters.copy(hideSuspicious = !isEnabled)
                )
            }

            6 -> {
                filtersFlow.value = filtersFlow.value.copy(
                    scamFilters = scamFilters.copy(hideNonListed = !isEnabled)
                )
            }

            7 -> {
                navigator.openNftFilters()
            }
            // Unlike the scam rows, the active-only flag is stored as reported, without inversion.
            8 -> {
                filtersFlow.value = filtersFlow.value.copy(isOnlyActive = isEnabled)
            }
        }
        // Sent after every call, including id 7 and unknown ids, with the scam flags as they stand
        // after the update.
        analytics.track(
            event = AnalyticsEvent.ScamFiltersChanged(
                isScamEnabled = filtersFlow.value.scamFilters.hideScam,
                isSuspiciousEnabled = filtersFlow.value.scamFilters.hideSuspicious,
                isNonListedEnabled = filtersFlow.value.scamFilters.hideNonListed,
                screen = AnalyticsEvent.Screen.ActivityFilters
            )
        )
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        super.onFragmentResult(requestKey, result)
        when (requestKey) {
            "type" -> {
                val ordinal = result.getInt("type", -1)
                // An absent "type" gives -1, and any out-of-range ordinal falls back to ALL
                // instead of crashing.
                val type = try {
                    TransactionType.values()[ordinal]
                } catch (e: Exception) {
                    TransactionType.ALL
                }
                filtersFlow.value = filtersFlow.value.copy(transactionType = type)
                // Types with no analytics mapping update the filter but send no event.
                type.toAnalyticsType()?.let { transactionsType ->
                    analytics.track(
                        event = AnalyticsEvent.TransactionTypeFilterChanged(
                            transactionsType = transactionsType,
                            screen = AnalyticsEvent.Screen.ActivityFilters
                        )
                    )
                }
            }

            "period" -> {
                val from = result.getLong("fromTimestamp")
                val to = result.getLong("toTimestamp")
                // getLong returns 0 when a key is missing, so a result without both bounds leaves
                // the period unchanged.
                if (from != 0L && to != 0L) {
                    filtersFlow.value = filtersFlow.value.copy(
                        fromTimeMillis = from,
                        toTimeMillis = to
                    )
                }
            }
            "historyToken" -> {
                val chainId = result.getInt("chainId")
                val address = result.getString("address")
                if (chainId != 0 && address != null) {
                    // Cancelling the previous lookup keeps a slower earlier request from
                    // overwriting a newer token choice.
                    tokenJob?.cancel()
                    tokenJob = launchJob {
                        tokensRepository.getTokensByChain(
                            networkConfig = NetworkConfig.ChainLookup2.fromChainId(chainId),
                            address = address
                        )?.let { token ->
                            filtersFlow.value = filtersFlow.value.copy(
                                token = HistoryTokenFilter(
                                    chainId = token.chainId,
                                    address = token.address,
                                    name = token.name,
                                    code = token.shortName
                                )
                            )
                        }
                    }
                }
            }
        }
    }


}

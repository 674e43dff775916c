/*
 * Holds the filter settings being edited on the history filters screen in one MutableStateFlow.
 * Two LiveData outputs derive from that flow: the row list and whether the settings equal the
 * defaults. Row clicks and toggles change it through updateFilter or by opening pickers. Picker
 * results come back through onFragmentResult, keyed by request key, and are merged into the
 * current value with copy. Apply sends the current value back under the "filters" key and then
 * navigates back.
 */
package app.filters

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.core.os.bundleOf
import androidx.lifecycle.asLiveData
import activity.TransactionType
import app.base.BaseViewModel
import app.history.mapping.toAnalyticsType
import history.HistoryNavigation
import app.network.NetworkConfig
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.domain.history.api.model.HistoryFiltersSettings
import io.lanrerex.android.domain.history.api.model.HistoryTokenFilter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import token.repo.TokenRepository

class HistoryFiltersViewModel(
    internal val application: Application,
    savedStateHandle: SavedStateHandle,
    navigator: HistoryNavigation,
    internal val tokensRepository: TokenRepository,
    internal val analytics: AnalyticsTracker,
) : BaseViewModel() {

    /**
     * The "filters" saved-state entry is required; the !! throws if the screen was opened without
     * it.
     */
    private val filtersFlow = MutableStateFlow(savedStateHandle.get<HistoryFiltersSettings>("filters")!!)
    /**
     * Defaults to false when the argument is absent, which hides the active-transactions section.
     */
    val isActiveAvailable: Boolean = savedStateHandle.get<Boolean>("isActiveAvailable") ?: false
    /**
     * Holds the latest token lookup so a new token result can cancel an older one still running.
     */
    private var tokenJob: Job? = null

    private val navigator: HistoryNavigation = navigator

    /**
     * Both LiveData objects collect the same filtersFlow, so every assignment to filtersFlow.value
     * refreshes both the rows and the default flag.
     */
    val filtersLiveData = FiltersListFlow(filtersFlow, this).asLiveData()
    val isDefaultLiveData = DefaultFiltersFlow(filtersFlow).asLiveData()

    /** A row with a value (ids 0-2): its picker, whose result comes back to this screen. */
    fun onTextItemClicked(id: Int) {
        // Ids outside 0..2 do nothing.
        when (id) {
            0 -> navigator.openHistoryScreen()
            1 -> navigator.openHistoryAlroNix()
            // The picker receives the currently selected type.
            2 -> navigator.openHistoryType(filtersFlow.value.transactionType)
        }
    }

    /**
     * Forwards to updateFilter with the row id and the toggle's state.
     */
    fun onSettingsItemClicked(id: Int, isEnabled: Boolean) = updateFilter(id, isEnabled)

    /** The active-transactions switch (id 8). */
    fun onSwitchItemClicked(isChecked: Boolean) = updateFilter(8, isChecked)

    /** The edited filters go back to the history list, which reloads with them. */
    fun onApplyClicked() {
        // The current value is sent before navigating back, so the receiver gets it while this
        // screen is still closing.
        sendResult("filters", bundleOf("filters" to filtersFlow.value))
        navigateBack()
    }

    /** The default filters go back to the history list (the buttons hide once the filters are the defaults). */
    fun onResetClicked() {
        // Setting DEFAULT first makes onApplyClicked send the defaults, and isDefaultLiveData
        // switches to true.
        filtersFlow.value = HistoryFiltersSettings.DEFAULT
        onApplyClicked()
    }

    fun updateFilter(id: Int, isEnabled: Boolean) {
        // A snapshot taken once; each scam branch copies it with one field changed and leaves the
        // others as they were.
        val scamFilters = filtersFlow.value.scamFilters

        // Ids of the filter list items
        when (id) {
            // The stored flag is the negation of isEnabled, e.g. isEnabled = true stores hideScam
            // = false. Ids 5 and 6 work the same way.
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

            // Id 7 leaves the settings unchanged and only navigates.
            7 -> {
                navigator.openHistoryNft()
            }
            // Unlike the scam branches, id 8 stores isEnabled as given.
            8 -> {
                filtersFlow.value = filtersFlow.value.copy(isOnlyActive = isEnabled)
            }
        }
        // The event is tracked for every id, including 7 and unmatched ids. It carries the three
        // scam flags as they stand after the change.
        analytics.track(
            event = AnalyticsEvent.ScamFiltersChanged(
                hideScam = filtersFlow.value.scamFilters.hideScam,
                hideSuspicious = filtersFlow.value.scamFilters.hideSuspicious,
                hideNonListed = filtersFlow.value.scamFilters.hideNonListed,
                screen = AnalyticsEvent.Screen.ActivityFilters
            )
        )
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // The base class handles the result before this screen's own keys are matched.
        super.onFragmentResult(requestKey, result)
        when (requestKey) {
            "type" -> {
                // A missing "type" yields -1, and the index lookup below then throws. The catch
                // maps that, and any other out-of-range ordinal, to TransactionType.ALL.
                val ordinal = result.getInt("type", -1)
                val type = try {
                    TransactionType.values()[ordinal]
                } catch (e: Exception) {
                    TransactionType.ALL
                }
                filtersFlow.value = filtersFlow.value.copy(transactionType = type)
                // No event is tracked when the type has no analytics mapping.
                type.toAnalyticsType()?.let { transactionsType ->
                    analytics.track(
                        event = AnalyticsEvent.TransactionTypeChanged(
                            type = transactionsType,
                            screen = AnalyticsEvent.Screen.ActivityFilters
                        )
                    )
                }
            }

            "period" -> {
                // getLong returns 0 for a missing key. The range is stored only when both ends are
                // non-zero; otherwise the previous period stays.
                val from = result.getLong("fromTimestamp")
                val to = result.getLong("toTimestamp")
                if (from != 0L && to != 0L) {
                    filtersFlow.value = filtersFlow.value.copy(
                        fromTimeMillis = from,
                        toTimeMillis = to
                    )
                }
            }
            "historyToken" -> {
                // A missing chainId reads as 0 and a missing address as null; either case leaves
                // the token filter unchanged.
                val chainId = result.getInt("chainId")
                val address = result.getString("address")
                if (chainId != 0 && address != null) {
                    // Cancelling first means a slower earlier lookup cannot overwrite a newer
                    // selection.
                    tokenJob?.cancel()
                    tokenJob = launchJob {
                        // When the repository returns null, the filter is left as it was. On
                        // success, the token's shortName becomes the code shown in the token row.
                        tokensRepository.getTokensByChain(
                            network = NetworkConfig.ChainLookup2.fromChainId(chainId),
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

/*
 * Holds the history filter settings in a state flow and turns them, together with an active flag,
 * into the row of filter buttons shown above the history list. Whenever either flow changes, the
 * combined flow rebuilds every button and the summary flags in HistoryFiltersUiState. Each update
 * method writes a copy of the settings that clears the search query and then reports the change to
 * analytics. Other classes, such as SearchQueryUpdate, also write settingsFlow directly.
 */
package app.history.list

import android.app.Application
import android.os.Build
import app.common.ext.obtainStringBuilder
import app.history.mapping.toAnalyticsType
import app.history.filter.FilterButtonItem
import app.history.filter.HistoryFiltersButtonUiItem
import app.history.mapping.getLabel
import io.lanrerex.android.feature.history.impl.list.HistoryFiltersUiState
import app.util4.DateRangeFormatter
import activity.TransactionType
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.domain.history.api.model.HistoryFiltersSettings
import io.lanrerex.android.domain.history.api.model.LantaVanFilters
import io.lanrerex.android.domain.history.api.model.HistoryTokenFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

class HistoryFiltersController(
    private val application: Application,
    private val scope: CoroutineScope,
    val analytics: AnalyticsTracker
) {

    /**
     * Writable source of truth for the filters; settingsStateView returns the same object typed as
     * read-only.
     */
    val settingsFlow = MutableStateFlow(HistoryFiltersSettings.DEFAULT)
    val settingsStateView: StateFlow<HistoryFiltersSettings> get() = settingsFlow

    /**
     * When true, the active button and the list header are shown even if settings.isOnlyActive is
     * off.
     */
    private val activeFlag = MutableStateFlow(false)
    var filterJob: Job? = null

    /**
     * Buttons are emitted in a fixed order: the filter toggle, then active (optional), period,
     * token, transaction type, NFT and scam.
     */
    val uiStateFlow: Flow<HistoryFiltersUiState> =
        combine(settingsFlow, activeFlag) { settings, isActive ->
            val isDefaultFilters = settings == HistoryFiltersSettings.DEFAULT
            val items = buildList<Any> {
                // Selected when any field differs from DEFAULT, including the search query, so a
                // query alone lights this button.
                add(FilterButtonItem(selected = !isDefaultFilters))
                val isActivePosition = settings.isOnlyActive
                // Visibility depends on the flag or the setting, but selection depends only on the
                // setting.
                if (isActive || isActivePosition) {
                    add(
                        HistoryFiltersButtonUiItem(
                            id = FILTER_ID_IS_ACTIVE,
                            title = application.getString(R.string.title_history_filter_active),
                            isSelected = isActivePosition,
                            iconRes = null,
                            isIconClickable = false
                        )
                    )
                }
                // A period counts only when both bounds are set; with only one bound, the button
                // shows the placeholder title and is not selected.
                val hasPeriod = settings.fromTimeMillis != null && settings.toTimeMillis != null
                val period = when {
                    hasPeriod -> {
                        // Configuration.locales exists from API 24 (N); older versions expose only
                        // the single deprecated locale.
                        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            application.resources.configuration.locales.get(0)
                        } else {
                            @Suppress("DEPRECATION")
                            application.resources.configuration.locale
                        }
                        // hasPeriod already confirmed both bounds are non-null, so these checks
                        // only satisfy the type system and do not throw here.
                        DateRangeFormatter.format(
                            checkNotNull(settings.fromTimeMillis).toLong(),
                            checkNotNull(settings.toTimeMillis).toLong(),
                            locale
                        )
                    }

                    else -> null
                } ?: application.getString(R.string.title_history_filter_period)
                // Active filters show a clickable close icon, and inactive ones a non-clickable
                // chevron; the token and type buttons follow the same rule.
                add(
                    HistoryFiltersButtonUiItem(
                        id = FILTER_ID_PERIOD,
                        title = period,
                        isSelected = hasPeriod,
                        iconRes = if (hasPeriod) R.drawable.ic_close_16 else R.drawable.ic_chevron_down_16,
                        isIconClickable = hasPeriod
                    )
                )
                val hasToken = settings.token != null
                add(
                    HistoryFiltersButtonUiItem(
                        id = FILTER_ID_TOKEN,
                        title = settings.token?.name
                            ?: application.getString(R.string.title_history_filter_token),
                        isSelected = hasToken,
                        iconRes = if (hasToken) R.drawable.ic_close_16 else R.drawable.ic_chevron_down_16,
                        isIconClickable = hasToken
                    )
                )
                // ALL means no type restriction, so it shows the placeholder title and is not
                // selected.
                val hasTransactionType = settings.transactionType != TransactionType.ALL
                add(
                    HistoryFiltersButtonUiItem(
                        id = FILTER_ID_TRANSACTION_TYPE,
                        title = when {
                            hasTransactionType -> settings.transactionType.getLabel(application)
                            else -> {
                                application.getString(R.string.title_history_filter_transaction_type)
                            }
                        },
                        isSelected = hasTransactionType,
                        iconRes = if (hasTransactionType) R.drawable.ic_close_16 else R.drawable.ic_chevron_down_16,
                        isIconClickable = hasTransactionType
                    )
                )
                // Takes nothing from settings, so it is never selected and always shows the same
                // title and icon.
                add(
                    HistoryFiltersButtonUiItem(
                        id = FILTER_ID_NFT,
                        title = application.getString(R.string.title_history_filter_nft),
                        isSelected = false,
                        iconRes = R.drawable.ic_chevron_down_16,
                        isIconClickable = false
                    )
                )
                val filters = settings.scamFilters
                // Selection and title use different tests: the title changes whenever filters
                // differ from DEFAULT, while selection depends only on hideAll being false.
                val hasScamFilters = !filters.hideAll
                add(
                    HistoryFiltersButtonUiItem(
                        id = FILTER_ID_SCAM,
                        title = when {
                            filters != LantaVanFilters.DEFAULT -> {
                                // Lists the categories that are shown. For example, with hideScam
                                // false and hideNonListed true, the builder holds the lowercased
                                // scam label followed by ", ". The separator is dropped, and the
                                // rest goes into the "show" template.
                                obtainStringBuilder().run {
                                    // Empties the builder, whatever obtainStringBuilder returns,
                                    // so the title holds only this pass's text.
                                    clear()
                                    if (!filters.hideScam) {
                                        append(
                                            application.getString(R.string.title_history_filter_scam)
                                                .lowercase()
                                        )
                                        append(", ")
                                    }
                                    if (!filters.hideNonListed) {
                                        append(application.getString(R.string.title_history_filter_non_listed))
                                        append(", ")
                                    }
                                    // Drop the trailing separator before formatting the title
                                    val formatTitle =
                                        application.getString(
                                            R.string.title_history_filter_show,
                                            subSequence(0, if (endsWith(", ")) length - 2 else length)
                                        )
                                    formatTitle
                                }
                            }

                            else -> application.getString(R.string.title_history_filter_scam)
                        },
                        isSelected = hasScamFilters,
                        iconRes = when {
                            hasScamFilters -> R.drawable.ic_close_16
                            else -> R.drawable.ic_chevron_down_16
                        },
                        isIconClickable = hasScamFilters
                    )
                )
            }
            // hasActiveFilters looks only at HistoryFiltersButtonUiItem selections, so the leading
            // FilterButtonItem, and a bare query, never set it. hasListHeader follows the same
            // condition as the active button's visibility.
            HistoryFiltersUiState(
                filtersButtons = items,
                hasActiveFilters = items.any { it is HistoryFiltersButtonUiItem && it.isSelected },
                hasSearchQuery = !settings.query.isNullOrEmpty(),
                hasListHeader = isActive || settings.isOnlyActive
            )
        }

    // Changing a filter clears the search query
    fun updateTransactionType(value: TransactionType) {
        // Other filters are kept. Analytics fires only for types that toAnalyticsType maps to a
        // non-null value.
        settingsFlow.value = settingsFlow.value.copy(
            query = null, transactionType = value
        )
        value.toAnalyticsType()?.let { type ->
            analytics.track(event = AnalyticsEvent.TransactionTypeChanged(type, AnalyticsEvent.Screen.Activity))
        }
    }

    fun updateScamFilters(value: LantaVanFilters) {
        // Tracked on every call, even when the value equals the current filters.
        settingsFlow.value = settingsFlow.value.copy(scamFilters = value, query = null)
        analytics.track(
            event = AnalyticsEvent.ScamFiltersChanged(
                hideScam = value.hideScam,
                hideSuspicious = value.hideSuspicious,
                hideNonListed = value.hideNonListed,
                screen = AnalyticsEvent.Screen.Activity
            )
        )
    }

    fun updateTokenFilter(value: HistoryTokenFilter?) {
        // Passing null clears the token filter; only non-null selections are tracked.
        settingsFlow.value = settingsFlow.value.copy(query = null, token = value)
        if (value != null) {
            analytics.track(
                event = AnalyticsEvent.TokenFilterChanged(
                    screen = AnalyticsEvent.Screen.Activity,
                    token = value.name
                )
            )
        }
    }
}

/**
 * These IDs tell the buttons apart; each of the six values from 0 to 5 is unique.
 */
private const val FILTER_ID_IS_ACTIVE = 0

private const val FILTER_ID_PERIOD = 1

private const val FILTER_ID_TOKEN = 2

private const val FILTER_ID_TRANSACTION_TYPE = 3

private const val FILTER_ID_NFT = 4

private const val FILTER_ID_SCAM = 5

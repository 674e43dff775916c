/*
 * Builds and refreshes the portfolio screen's data for the current wallet and main network. A
 * change to the wallet address, the selected chart interval or the main network reruns
 * updatePortfolio, which cancels the previous load. Each load fetches the overview and the chart
 * values at the same time and then loads token details for the top gainer and top loser. It
 * publishes the result as a PortfolioState in state, which flows through uiStateFlow into pages.
 * The trend-line choice is saved in SharedPreferences and copied into the state, and click
 * handlers navigate to the explainer or to token details.
 */
package portfolio.ui

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.entities.ChartInterval
import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.plus
import app.chart.picker.ChartPickerState
import app.navigation3.ShowcaseDirection
import app.network.NetworkConfig
import ui.cells.TokenCell
import app.navigation3.ToTokenDetails
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.feature.token_details.impl.presentation.details.TokenDetailsArguments
import crypto.signature.ChartPeriod
import app.portfolio.PortfolioDataSource
import app.portfolio2.PortfolioState
import app.preferences.BooleanPreference
import app.settings3.AppSettingsRepository
import app.settings3.AppearanceSettingsRepository
import app.settings3.PortfolioSettingsRepository
import token.repo.TokenRepository

/**
 * Reads portfolioSettingsRepository, preferences and savedStateHandle only during construction;
 * all other dependencies are kept for later loads and navigation.
 */
class PortfolioViewModel(
    val application: Application,
    portfolioSettingsRepository: PortfolioSettingsRepository,
    preferences: SharedPreferences,
    private val repository: PortfolioDataSource,
    private val appSettingsRepository: AppSettingsRepository,
    private val appearanceSettingsRepository: AppearanceSettingsRepository,
    private val tokensRepository: TokenRepository,
    savedStateHandle: SavedStateHandle,
    val analytics: AnalyticsTracker
) : BaseViewModel() {
    /**
     * Holds the running load so that the next updatePortfolio can cancel it.
     */
    private var updateJob: Job? = null
    /**
     * Starts with the five PORTFOLIO_INTERVALS entries.
     */
    val chartIntervals: MutableLiveData<List<ChartInterval>> =
        MutableLiveData(PORTFOLIO_INTERVALS)
    /**
     * Reads the stored period once at construction: DAY gives HOUR_24, and any other value gives
     * DAY_365. Later changes to periodFlow are not followed here.
     */
    private val selectedInterval: MutableStateFlow<ChartInterval> = MutableStateFlow(
        if (portfolioSettingsRepository.periodFlow.value == ChartPeriod.DAY) ChartInterval.HOUR_24 else ChartInterval.DAY_365
    )

    /** The fragment sets the picked interval here. */
    val chartInterval: MutableStateFlow<ChartInterval> get() = selectedInterval

    /** The period selector's intervals, each time with the selected one. */
    val chartDataFlow = selectedInterval.transformLatest { PeriodsFlatMapSuspend(this@PortfolioViewModel)(this, it) }.asLiveData()

    /**
     * Defaults to false, so the trend line stays off until the user turns it on.
     */
    private val tooltipPreference = BooleanPreference(
        preferences = preferences,
        key = "portfolio_tooltip",
        defaultValue = false
    )
    /**
     * Gives observers an empty state with the current interval before the first load finishes.
     */
    val state = MutableLiveData<PortfolioState?>(
        PortfolioState(
            info = null,
            tokenDetails = emptyMap(),
            chartData = null,
            selectedTimeRange = selectedInterval.value
        )
    )
    /**
     * Rebuilds the state from the listed fields, so any field not listed here takes its
     * constructor default. A null state stays null.
     */
    val uiStateFlow = state.map{
        if (it== null)null else{
            PortfolioState(
                info = it.info,
                tokenDetails = it.tokenDetails,
                chartData = it.chartData,
                selectedTimeRange = it.selectedTimeRange,
                ethTrendSelected = it.ethTrendSelected,
                portfolioInfoClick = it.portfolioInfoClick
            )
        }
    }

    /** The screen's rows, mapped from the state. */
    @Suppress("UNCHECKED_CAST")
    val pages = uiStateFlow.map { it?.let(PortfolioUiMapper(this)) as? List<Any> ?: emptyList() }

    // Stored in preferences under "portfolio_tooltip"
    private var ethTrendSelected: Boolean by tooltipPreference

    /**
     * The wallet address must be set before combine subscribes, so that the first load sees it.
     */
    init {
        // A "walletAddress" value in the saved state takes priority over the stored wallet.
        val suppliedAddress = savedStateHandle.get<String>("walletAddress")
        appSettingsRepository.currentWalletAddress =
            suppliedAddress ?: appSettingsRepository.walletAddress()

       // Combine emits only after all three flows have produced a value, and then on each later
       // change to any of them. Because selectedInterval is a StateFlow, setting the interval it
       // already holds does not start a reload.
       combine(
            appSettingsRepository.currentWalletAddressFlow,
            selectedInterval,
            appSettingsRepository.mainNetworkFlow,
            { _, _, _ ->
                updatePortfolio()
            }
        ).launchIn(viewModelScope+Dispatchers.Main)
    }

    /**
     * Always answers true after navigating back.
     */
    override fun hasNetworkState(): Boolean {
        navigateBack()
        return true
    }

    fun updatePortfolio() {
        // With no wallet address the method does nothing, and the current state is left as it is.
        val address = appSettingsRepository.walletAddress() ?: return
        // The chain is null when the main network is unset, and otherwise it is the main network's
        // chainId.
        val network = if (appSettingsRepository.isMainNetworkUnset) null else appSettingsRepository.mainNetwork?.chainId
        // Captured once, so both fetches and the cache check use the same interval even if the
        // selection changes mid-load.
        val currentInterval = selectedInterval.value
        // Cancelling stops an older load at its next suspension point, such as an await, so it
        // cannot post over a newer result.
        updateJob?.cancel()
        // Without cached data the screen is reset to an empty state before loading
        if (!repository.hasCache(address = address, chainId = network, timeRange = currentInterval)) {
            // Set synchronously on the calling thread, so the reset shows before the fetches
            // start.
            state.value = PortfolioState(
                info = null,
                tokenDetails = emptyMap(),
                chartData = null,
                selectedTimeRange = selectedInterval.value
            )
        }

        updateJob = this.launchJob {
            // An exception from the overview fetch is not caught here, so it surfaces at the await
            // below. A null overview leads to empty token details.
            val overviewDeferred = viewModelScope.async(Dispatchers.IO) {
                    repository.fetchOverview(
                        address = address,
                        chainId = network,
                        timeRange = currentInterval
                    )

            }

            // Any failure in the chart fetch becomes null and then an empty list, so the overview
            // still shows.
            val chartDeferred = viewModelScope.async(Dispatchers.IO) {
                runCatching { repository.fetchValueDots(
                    address = address,
                    chainId = network,
                    timeRange = currentInterval
                ) }.getOrNull()
            }

            val portfolioOverview = overviewDeferred.await()
            val chartData = chartDeferred.await() ?: emptyList()
            // The map has two entries, one for the top gainer and one for the top loser. If both
            // have the same key, mapOf keeps the loser's entry and the map holds one entry.
            val tokenDetails = if (portfolioOverview == null) emptyMap()
            else {
                val asGainerPointless = portfolioOverview.topGainer
                val asLoserPointless = portfolioOverview.topLoser

                // Each chainId must match a NetworkConfig entry, because the !! operator throws
                // when findByChainId returns null.
                mapOf(
                    Pair(
                        first = asGainerPointless.key,
                        second = tokensRepository.loadTokens(
                                network = NetworkConfig.findByChainId(asGainerPointless.chainId)!!,
                                address = asGainerPointless.contractAddress
                            )
                    ),
                    Pair(first = asLoserPointless.key,
                        second = tokensRepository.loadTokens(
                                network = NetworkConfig.findByChainId(asLoserPointless.chainId)!!,
                                address = asLoserPointless.contractAddress
                            )
                    )
                )
            }
            // Uses postValue because this may run off the main thread. It reads the trend
            // preference at posting time, and selectedTimeRange reflects the interval at that
            // moment, not currentInterval.
            state.postValue(
                PortfolioState(
                    info = portfolioOverview,
                    tokenDetails = tokenDetails,
                    chartData = chartData,
                    selectedTimeRange = selectedInterval.value,
                    ethTrendSelected = ethTrendSelected,
                    portfolioInfoClick = {
                        val message = ShowcaseInfoMessage(
                            mainIcon = R.attr.ph_portfolio_chart,
                            title = application.getString(R.string.title_portfolio_info),
                            description = application.getString(
                                R.string.text_portfolio_info_description,
                                "usd".uppercase()
                            ),
                            mainButton = ShowcaseInfoMessage.ShowcaseButton(title = application.getString(R.string.action_got_it)),
                            clickButtonsRequestCode = null,
                            list = listOf(
                                ShowcaseInfoMessage.Point(
                                    title = application.getString(R.string.title_portfolio_info_roi),
                                    description = application.getString(
                                        R.string.text_portfolio_info_roi
                                    ),
                                    iconRes = R.drawable.ic_percent_24,
                                    backgroundTint = null, iconTint = null
                                ),
                                ShowcaseInfoMessage.Point(
                                    title = application.getString(R.string.title_portfolio_info_profit_absolute),
                                    description = application.getString(
                                        R.string.text_portfolio_info_profit_absolute
                                    ),
                                    iconRes = R.drawable.ic_chart_bars_24,
                                    backgroundTint = null, iconTint = null
                                ),
                                ShowcaseInfoMessage.Point(
                                    title = application.getString(R.string.title_portfolio_info_chart),
                                    description = application.getString(
                                        R.string.text_portfolio_info_chart
                                    ),
                                    iconRes = R.drawable.ic_chart_24,
                                    backgroundTint = null, iconTint = null
                                )
                            )
                        )
                        navigate(ShowcaseDirection(message))
                    },
                )
            )
        }
    }

    /** Balances are hidden (the home's hide-balances switch). */
    fun balancesHidden(): Boolean = appearanceSettingsRepository.hideBalancesFlow.value

    /** The chart's retry button loads the portfolio again. */
    fun onChartReloadClicked() = updatePortfolio()

    /** The all-time stats title's info icon: the same explainer as the header's. */
    fun infoTitleWithPeriodClicked(tag: String) {
        // Calls the click handler of the last posted state with a new View. Nothing happens before
        // a loaded state exists, because the initial state has no handler.
        state.value?.portfolioInfoClick?.invoke(android.view.View(application))
    }

    /** The native coin's trend line on the chart, kept in preferences. */
    fun onTrendCheckedListener(checked: Boolean) {
        // Writes through the delegate into preferences, so later loads carry the new value.
        ethTrendSelected = checked
        // The copy keeps all other fields, and a null state stays null.
        state.value = state.value?.copy(ethTrendSelected = checked)
    }

    /** A top performer opens its token's details. */
    fun onTokenPerformerClicked(cell: TokenCell) = navigate(
        ToTokenDetails(TokenDetailsArguments(cell.chainId, cell.address, true, AnalyticsEvent.Screen.Portfolio))
    )
}

/** The periods the portfolio service answers for. */
private val PORTFOLIO_INTERVALS = listOf(
    ChartInterval.ONE_DAY, ChartInterval.ONE_WEEK, ChartInterval.ONE_MONTH, ChartInterval.ONE_YEAR, ChartInterval.THREE_YEARS
)

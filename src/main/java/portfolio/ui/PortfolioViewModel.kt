package portfolio.ui

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import config.RetryWhenHandler
import extensions.asyncSafe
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
import network.Network
import crypto.signature.ChartPeriod
import app.portfolio.PortfolioDataSource
import app.portfolio2.PortfolioState
import app.preferences.BooleanPreference
import app.settings3.AppSettingsRepository
import app.settings3.ChartPeriodState
import showcase.ShowcaseManager
import token.repo.TokenRepository

class PortfolioViewModel(
    private val application: Application,
    portfolioSettingsRepository: ChartPeriodState,
    ethTrendSettings: RetryWhenHandler,
    preferences: SharedPreferences,
    private val repository: PortfolioDataSource,
    private val appSettingsRepository: AppSettingsRepository,
    private val tokensRepository: TokenRepository,
    private val showcaseManager: ShowcaseManager,
    savedStateHandle: SavedStateHandle,
    private val analytics: AnalyticsTracker
) : BaseViewModel() {
    /**
     * This holds the most recent load so the next updatePortfolio call can cancel it.
     */
    private var updateJob: Job? = null
    val chartIntervals: MutableLiveData<List<ChartInterval>> =
        MutableLiveData(ethTrendSettings.intervals)
    /**
     * A stored period of DAY starts the chart on HOUR_24. Every other stored period starts it on
     * DAY_365.
     */
    private val selectedInterval: MutableStateFlow<ChartInterval> = MutableStateFlow(
        if (portfolioSettingsRepository.periodFlow.value == ChartPeriod.DAY) ChartInterval.HOUR_24 else ChartInterval.DAY_365
    )

    /**
     * transformLatest cancels an in-flight fetch when a new interval is selected, so only the
     * latest interval's dots are emitted. Nothing is emitted while no wallet address is set.
     */
    val chartDataFlow = selectedInterval.transformLatest {
        val address = appSettingsRepository.walletAddress
        if (address != null) {
            val items = repository.fetchValueDots(
                address = address,
                network = if (appSettingsRepository.isNetworkUnset()) null else appSettingsRepository.currentNetwork?.chainId,
                period = it
            )
            emit(items)
        }
    }.asLiveData()

    private val tooltipPreference = BooleanPreference(
        pref= preferences,
        key="portfolio_tooltip",
        defaultValue= false
    )
    private val uiStateHolder= MutableLiveData<PortfolioState?>(
        PortfolioState(
            info = null,
            tokenDetails = emptyMap(),
            chartData = null,
            selectedTimeRange = selectedInterval.value
        )
    )
    /**
     * Each state is copied into a new PortfolioState, and a null state stays null.
     */
    val uiStateFlow = uiStateHolder.map{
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

    // Stored in preferences under "portfolio_tooltip"
    private val ethTrendSelected: Boolean by tooltipPreference

    init {
        // An address passed in the saved state replaces the stored wallet address. Without one,
        // the stored address is kept.
        val suppliedAddress = savedStateHandle.get<String>("walletAddress")
        appSettingsRepository.walletAddress =
            suppliedAddress ?: appSettingsRepository.walletAddress

       // combine emits only after wallet, interval and chain have each emitted once. After that,
       // any change among them reloads the portfolio on the main dispatcher.
       combine(
            appSettingsRepository.walletFlow,
            selectedInterval,
            appSettingsRepository.chainFlow,
            { _, _, _ ->
                updatePortfolio()
            }
        ).launchIn(viewModelScope+Dispatchers.Main)
    }

    /**
     * This always navigates back and reports true.
     */
    override fun hasNetworkState(): Boolean {
        navigateBack()
        return true
    }

    fun updatePortfolio() {
        // Without a wallet address nothing is loaded, and the current state is left as it is.
        val address = appSettingsRepository.walletAddress ?: return
        val network = if (appSettingsRepository.isNetworkUnset()) null else appSettingsRepository.currentNetwork?.chainId
        val currentInterval = selectedInterval.value
        // Cancelling the previous load keeps a slower, older request from posting over the newer
        // one.
        updateJob?.cancel()
        // Without cached data the screen is reset to an empty state before loading
        if (!repository.hasCache(address = address, network = network, period = currentInterval)) {
            uiStateHolder.value = PortfolioState(
                info = null,
                tokenDetails = emptyMap(),
                chartData = null,
                selectedTimeRange = selectedInterval.value
            )
        }

        // Overview and chart dots are fetched concurrently on the IO dispatcher. Both use the
        // address, network and interval captured above.
        updateJob = this.launchJob {
            val overviewDeferred = viewModelScope.async(Dispatchers.IO) {
                    repository.fetchOverview(
                        address = address,
                        network = network,
                        period = currentInterval
                    )

            }

            // asyncSafe yields null on failure, and the await below turns that into an empty
            // chart.
            val chartDeferred = viewModelScope.asyncSafe(withDispatcher = Dispatchers.IO) {
                repository.fetchValueDots(
                    address = address,
                    network = network,
                    period = currentInterval
                )
            }

            val portfolioOverview = overviewDeferred.await()
            val chartData = chartDeferred.await() ?: emptyList()
            // The map is keyed by the key of the top gainer and the top loser. If both share a
            // key, the map holds one entry.
            val tokenDetails = if (portfolioOverview == null) emptyMap()
            else {
                val asGainerPointless = portfolioOverview.topGainer
                val asLoserPointless = portfolioOverview.topLoser

                mapOf(
                    Pair(
                        first = asGainerPointless.key,
                        second = tokensRepository.loadTokens(
                                network = Network.fromId(asGainerPointless.chainId),
                                tokenAddress = asGainerPointless.contractAddress
                            )
                    ),
                    Pair(first = asLoserPointless.key,
                        second = tokensRepository.loadTokens(
                                network = Network.fromId(asLoserPointless.chainId),
                                tokenAddress = asLoserPointless.contractAddress
                            )
                    )
                )
            }
            // postValue is used because this block is not guaranteed to run on the main thread.
            uiStateHolder.postValue(
                PortfolioState(
                    info = portfolioOverview,
                    tokenDetails = tokenDetails,
                    chartData = chartData,
                    selectedTimeRange = selectedInterval.value,
                    ethTrendSelected = ethTrendSelected,
                    portfolioInfoClick = {
                        val message = ShowcaseInfoMessage(
                            iconRes = R.attr.ph_portfolio_chart,
                            title = application.getString(R.string.title_portfolio_info),
                            description = application.getString(
                                R.string.text_portfolio_info_description,
                                "usd".uppercase()
                            ),
                            button = ShowcaseInfoMessage.ShowcaseButton(title = application.getString(R.string.action_got_it)),
                            points = listOf(
                                ShowcaseInfoMessage.Point2(
                                    title = application.getString(R.string.title_portfolio_info_roi),
                                    description = application.getString(
                                        R.string.text_portfolio_info_roi
                                    ),
                                    iconRes = R.drawable.ic_percent_24,
                                    backgroundTint = null, iconTint = null
                                ),
                                ShowcaseInfoMessage.Point2(
                                    title = application.getString(R.string.title_portfolio_info_profit_absolute),
                                    description = application.getString(
                                        R.string.text_portfolio_info_profit_absolute
                                    ),
                                    iconRes = R.drawable.ic_chart_bars_24,
                                    backgroundTint = null, iconTint = null
                                ),
                                ShowcaseInfoMessage.Point2(
                                    title = application.getString(R.string.title_portfolio_info_chart),
                                    description = application.getString(
                                        R.string.text_portfolio_info_chart
                                    ),
                                    iconRes = R.drawable.ic_chart_24,
                                    backgroundTint = null, iconTint = null
                                )
                            )
                        )
                        navigate(showcaseManager.show(message))
                    },
                )
            )
        }
    }
}

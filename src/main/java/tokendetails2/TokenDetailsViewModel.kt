/*
 * Backs the token details screen by reading the chain and token address from saved arguments. It
 * then feeds token details, performance rows, chart data and load state into the shared chartState
 * controller, calling rebuildItems after each change. Details and performance arrive through flows
 * collected on Dispatchers.IO in the view model scope. Chart data comes from a cancellable job
 * that reloadChartData restarts. Button visibility depends on whether the current wallet still
 * matches the address captured at creation. Fragment results hide the token or trigger a delayed
 * pending navigation, and a changed favourite state schedules a backup sync on destroy.
 */
package tokendetails2

import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.drive.DriveBackupRestoreUseCase
import app.base.BaseViewModel
import app.hiddentokens.TokenVisibilityUseCaseImpl
import app.log2.AppLogger
import androidx.navigation.NavDirections
import app.navigation3.SendDirection
import app.navigation3.ShowcaseDirection
import io.lanrerex.android.data.fusion.api.model.QuoteQueryData
import io.lanrerex.android.presentation.ui.send.main.SendFragmentParams
import app.network.NetworkConfig
import app.portfolio.PortfolioValueSource
import app.portfolio.tokendetails.TokenDetailsPerformanceFlow
import app.portfolio.tokendetails.TokenPerformanceMapper
import app.preferences.BooleanPreference
import app.preferences.StringSetPreference
import app.settings3.AppSettingsRepository
import app.settings3.AppearanceSettingsRepository
import app.settings3.AssetsSettingsRepository
import app.tokendetails.LoadState
import app.tokendetails.usecase.TokenDetailsUseCase
import app.util4.CoroutineScopes
import app.util4.SingleLiveEvent
import app.navigation3.ToPelvaVioDirections
import chart.points.ChartData
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.entities.ChartInterval
import io.lanrerex.android.data.model.exceptions.EmptyResponseApiException
import io.lanrerex.android.data.tokens.api.model.TokenDetailsSafetyState
import io.lanrerex.android.feature.token_details.api.model.TokenDetailsData
import io.lanrerex.android.feature.token_details.impl.presentation.details.TokenDetailsArguments
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.plus

class TokenDetailsViewModel(
    internal val application: Application,
    savedStateHandle: SavedStateHandle,
    private val tokenDetailsUseCase: TokenDetailsUseCase,
    private val customTokenRepository: TokenVisibilityUseCaseImpl,
    internal val appSettingsRepository: AppSettingsRepository,
    internal val assetsSettingsRepository: AssetsSettingsRepository,
    internal val appearanceSettingsRepository: AppearanceSettingsRepository,
    private val driveBackupUseCase: DriveBackupRestoreUseCase,
    internal val chartState: TokenDetailsItemsController,
    internal val analytics: AnalyticsTracker,
    preferences: SharedPreferences,
    performanceRepository: PortfolioValueSource,
) : BaseViewModel() {

    /**
     * Holds the running chart load so reloadChartData can cancel it before starting another; null
     * until the first load.
     */
    private var reloadJob: Job? = null

    /**
     * Navigation waiting for the warning dialog result; if it is null when that result arrives,
     * the result is ignored.
     */
    private var warningDialog: NavDirections? = null

    /**
     * Latest value emitted by the details flow; null until the first emission.
     */
    internal var tokenDetails: TokenDetailsData? = null

    /**
     * Construction fails with IllegalArgumentException if the saved state has no "args" entry.
     */
    internal val arguments: TokenDetailsArguments =
        requireNotNull(value = savedStateHandle.get<TokenDetailsArguments>("args")) { "Argument arguments must not be null" }

    internal val chainRef: NetworkConfig = NetworkConfig.fromChainId(arguments.chainId)

    /**
     * Wallet captured at creation; a missing current address makes construction throw.
     */
    private val walletAddress: String =
        appSettingsRepository.currentWalletAddress ?: throw RuntimeException("no wallet address")

    /**
     * Starts from the appearance settings and is passed to every chart load.
     */
    internal var selectedInterval: ChartInterval = appearanceSettingsRepository.tokenDetailsChartInterval

    val isFavoriteState = MutableLiveData(false)

    /**
     * Persisted set of keys in the getFavoriteKey format; a key present here hides the balance at
     * start.
     */
    internal var reportedTokens: Set<String>? by StringSetPreference(preferences, "details_no_chart_reported")

    var favoriteHiddenTutorialShown: Boolean by BooleanPreference(
        preferences,
        "details_favorite_hidden_tutorial_shown",
        false,
        null
    )

    val eventChannel = SingleLiveEvent<Unit>()

    /**
     * Both flags are true only while the current wallet address equals the one captured at
     * creation, so switching wallets turns both false.
     */
    val sharedState = appSettingsRepository.currentWalletAddressFlow
        .map { address -> ButtonsVisibility(address == walletAddress, address == walletAddress) }
        .asLiveData()

    /**
     * Favourite state at open, compared with isFavoriteState on destroy to decide whether a sync
     * is needed.
     */
    private val isFavoriteInitial: Boolean = assetsSettingsRepository.isCustomToken(
        network = chainRef,
        assetAddress = arguments.tokenAddress
    )

    val loadingState = chartState.itemsLiveData

    init {
        // The balance shows unless this token's key is in reportedTokens; a null set counts as not
        // reported.
        chartState.balanceVisible = reportedTokens?.contains(getFavoriteKey()) != true
        chartState.onNameClickListener = {}
        // Each emission replaces the stored details and rebuilds the items; an error is logged and
        // ends collection.
        tokenDetailsUseCase.getTokenDetails(chainRef, arguments.tokenAddress)
            .onStart { chartState.rebuildItems() }
            .onEach {
                tokenDetails = it
                chartState.tokenDetails = it
                chartState.rebuildItems()
            }
            .catch { t -> AppLogger.logError(t) }
            .flowOn(Dispatchers.IO)
            .launchIn(
                scope = viewModelScope + CoroutineScopes.exceptionHandler
            )
        isFavoriteState.value = isFavoriteInitial
        // Loads the token details in a job and rebuilds the items once that call returns.
        launchJob {
            loadTokenDetails(this@TokenDetailsViewModel)
            chartState.rebuildItems()
        }
        // The chart is shown only when the portfolio is available for this token.
        chartState.showChart = arguments.isPortfolioAvailable
        chartState.rebuildItems()
        // From the portfolio, the wallet's profit on the token over each period.
        if (arguments.isPortfolioAvailable) {
            // A null emission clears the performance rows; null entries inside a list are dropped
            // before rebuilding.
            TokenDetailsPerformanceFlow(
                performanceRepository.valueFlow(chainRef.chainId, arguments.tokenAddress, walletAddress),
                TokenPerformanceMapper(application, performanceRepository),
            )
                .onEach { rows ->
                    chartState.performanceRows = rows?.filterNotNull()
                    chartState.rebuildItems()
                }
                .catch { t -> AppLogger.logError(t) }
                .flowOn(Dispatchers.IO)
                .launchIn(viewModelScope + CoroutineScopes.exceptionHandler)
        }
        // The interval is handed to the controller before the first reload, so the controller
        // matches what is loaded.
        chartState.chartInterval = selectedInterval
        chartState.rebuildItems()
        // Starts the first chart load; its result reaches chartState asynchronously.
        reloadChartData()
    }

    override fun onPostResume() {
        // Regenerates the displayed items from the controller's current state on each resume.
        chartState.rebuildItems()
    }

    override fun onPostDestroy() {
        // A sync is scheduled only if the favourite state differs from its starting value;
        // toggling twice back to the start schedules none.
        if (isFavoriteInitial != isFavoriteState.value) {
            driveBackupUseCase.scheduleSync(withMerge = false)
        }
    }

    /**
     * Example: chain id 1, a network named ETH and token 0xabc give "1_ETH_0xabc".
     */
    fun getFavoriteKey() =
        arguments.chainId.toString() + "_" + chainRef.name + "_" + arguments.tokenAddress

    /** The bookmark toggles the token's favourite state (bookmarkClicked). */
    fun onBookmarkClicked() {
        // Does nothing until the controller has a token.
        val token = chartState.token ?: return
        // Passes the current favourite flag, with a null value treated as false.
        launchJob { bookmarkClicked(this@TokenDetailsViewModel, token, isFavoriteState.value == true) }
    }

    /** Send opens the send screen on this token. */
    fun onSendClicked() {
        navigate(SendDirection(SendFragmentParams(chainId = arguments.chainId, assetAddress = arguments.tokenAddress)))
    }

    /** Swap opens the swap screen from this token. */
    fun onSwapClicked() {
        navigate(ToSwapAction(QuoteQueryData(fromTokenAddress = arguments.tokenAddress)))
    }

    fun showVerificationPopup() {
        // Ignored until the first details emission.
        val details = tokenDetails ?: return
        analytics.track(event = AnalyticsEvent.SafetyPopupOpened)
        // An unsafe token opens an informational showcase, and any other safety state lists the
        // verification providers.
        if (details.safetyState == TokenDetailsSafetyState.UNSAFE) {
            navigate(ShowcaseDirection(UnsafeTokenShowcase.buildUnsafeTokenInfo(application)))
        } else {
            // The verified token lists (PelvaVio), those listing this token checked.
            navigate(ToPelvaVioDirections(details.verificationProviderNames.toTypedArray()))
        }
    }

    fun reloadChartData() {
        // Loading is shown first, then any earlier load is cancelled so it is stopped before the
        // new one starts.
        chartState.loadState = LoadState.Loading
        chartState.rebuildItems()
        reloadJob?.cancel()
        reloadJob = launchJob {
            try {
                // useLatestPrice is passed as ignorePrice, and the balance is refreshed only when
                // the portfolio is available.
                val chartData: ChartData = tokenDetailsUseCase.loadChartData(
                    network = chainRef,
                    userAddress = walletAddress,
                    tokenAddress = arguments.tokenAddress,
                    interval = selectedInterval,
                    ignorePrice = chartState.useLatestPrice,
                    refreshBalance = arguments.isPortfolioAvailable
                )
                // The reference price is set before the points so it is already in place when the
                // chart data is applied.
                chartState.referencePrice = chartData.baseValue
                chartState.setChartData(
                    data = chartData.points,
                    transactions = chartData.transactions
                )
            } catch (e: EmptyResponseApiException) {
                // An empty response becomes the distinct no-data state rather than an error.
                chartState.loadState = LoadState.NoData
                chartState.rebuildItems()
            } catch (t: Exception) {
                // Coroutine cancellation throws a java.util.concurrent.CancellationException on
                // the JVM. A job cancelled by a newer reload is therefore dropped silently instead
                // of showing an error and being logged.
                if (t !is CancellationException) {
                    chartState.loadState = LoadState.Error
                    chartState.rebuildItems()
                    AppLogger.logError(t)
                }
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // The base class handles the result first; only the two keys below get extra handling
        // here.
        super.onFragmentResult(requestKey, result)

        when (requestKey) {
            "confirm" -> launchJob {
                // The "confirm" result hides this token, then navigates back from the screen.
                customTokenRepository.hideToken(
                    arguments.chainId,
                    arguments.tokenAddress
                )
                navigateBack()
            }

            "uk_warning_dialog_details" -> {
                val action = warningDialog ?: return
                // Runs on the main dispatcher and waits 300 ms before navigating; the pending
                // action is cleared only after navigation.
                launchJob(context = Dispatchers.Main) {
                    delay(timeMillis = 300)
                    this@TokenDetailsViewModel.navigate(action)
                    warningDialog = null
                }
            }
        }
    }

}

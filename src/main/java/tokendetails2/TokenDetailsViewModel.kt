package tokendetails2

import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.NetworkSelectionTracker
import app.analytics.UkWarningMessageFactory
import app.analytics.impl.NetworkSelectionTrackerImpl
import app.analytics.impl.UkWarningMessageFactoryImpl
import app.backup.DriveBackupRestoreUseCase
import app.base.BaseViewModel
import app.customtokens.CustomTokenRepository
import app.brileria.BuyTokenDataUseCase
import app.brileria.ui.BuyTokenDataUseCaseImpl
import app.hiddentokens.TokenVisibilityUseCaseImpl
import app.log2.AppLogger
import app.measurement2.PortfolioLabels
import app.messages.MessageProvider
import app.messages.impl.MessageProviderImpl
import app.navigation.args.NavigationCommand
import app.network.Network
import app.portfolio.tokendetails.TokenDetailsBalanceFlow
import app.portfolio.tokendetails.TokenDetailsPerformanceFlow
import app.portfolio.tokendetails.TokenPerformanceMapper
import app.preferences.BooleanPreference
import app.preferences.StringSetPreference
import app.settings3.AppSettingsRepository
import app.settings3.AppearanceSettingsRepository
import app.settings3.AssetsSettingsRepository
import app.settings3.SwapSettingsRepository
import app.staking.IsStakingTokenUseCase
import app.tokendetails.LoadState
import app.tokendetails.usecase.TokenDetailsUseCase
import app.tokenlist.GetIsStakingTokenUseCase
import app.util4.CoroutineScopes
import app.util4.SingleLiveEvent
import wallets.WalletsRepository
import balance.state.BalanceStateSource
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
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.plus

/**
 * Screen state for one token on one chain, built from the "args" entry of the saved state and the
 * active wallet address. Building it throws when either of them is absent.
 */
class TokenDetailsViewModel(
    private val application: Application,
    savedStateHandle: SavedStateHandle,
    private val swapSettingsRepository: SwapSettingsRepository,
    private val walletsRepository: WalletsRepository,
    ukWarningMessageFactory: UkWarningMessageFactoryImpl,
    private val tokenDetailsUseCase: TokenDetailsUseCase,
    dataSource: BuyTokenDataUseCaseImpl,
    customTokenRepository: TokenVisibilityUseCaseImpl,
    private val appSettingsRepository: AppSettingsRepository,
    private val assetsSettingsRepository: AssetsSettingsRepository,
    private val appearanceSettingsRepository: AppearanceSettingsRepository,
    private val driveBackupUseCase: DriveBackupRestoreUseCase,
    private val itemsController: TokenDetailsItemsController,
    networkSelectionTracker: NetworkSelectionTrackerImpl,
    private val performanceMapper: TokenPerformanceMapper,
    private val portfolioLabels: PortfolioLabels,
    isStakingTokenUseCase: GetIsStakingTokenUseCase,
    private val analytics: AnalyticsTracker,
    messageProvider: MessageProviderImpl,
    private val getFeatureBlockedRepository: BalanceStateSource,
    preferences: SharedPreferences,
) : BaseViewModel() {

    /**
     * Implementation types are injected, but only their interfaces are kept, so the rest of the
     * class sees only the interface API.
     */
    private val ukWarningMessageFactory: UkWarningMessageFactory = ukWarningMessageFactory
    private val dataSource: BuyTokenDataUseCase = dataSource
    private val customTokenRepository: CustomTokenRepository = customTokenRepository
    private val networkSelectionTracker: NetworkSelectionTracker = networkSelectionTracker
    private val isStakingTokenUseCase: IsStakingTokenUseCase = isStakingTokenUseCase
    private val messageProvider: MessageProvider = messageProvider

    private var reloadJob: Job? = null

    private var warningDialog: NavigationCommand? = null

    private var tokenDetails: TokenDetailsData? = null

    private val arguments: TokenDetailsArguments =
        requireNotNull(value = savedStateHandle.get<TokenDetailsArguments>("args")) { "Argument arguments must not be null" }

    private val chainRef: Network = Network.fromChainId(arguments.chainId)

    /**
     * Captured once. A later wallet switch leaves this value unchanged, which is what lets
     * sharedState detect the switch.
     */
    private val walletAddress: String =
        appSettingsRepository.walletAddress.value ?: throw RuntimeException("no wallet address")

    private var selectedInterval: ChartInterval = appearanceSettingsRepository.selectedInterval

    val isFavoriteState = MutableLiveData(false)

    /**
     * Token keys, in the getFavoriteKey format, for which a missing chart has already been
     * reported. They persist across screens and launches.
     */
    private var reportedTokens: Set<String> by StringSetPreference(preferences, "details_no_chart_reported")

    var favoriteHiddenTutorialShown: Boolean by BooleanPreference(
        preferences,
        "details_favorite_hidden_tutorial_shown",
        false,
        null
    )

    val eventChannel = SingleLiveEvent<Unit>()

    /**
     * Emits false once the active wallet differs from the one this screen was opened with.
     */
    val sharedState = appSettingsRepository.walletAddress
        .map { address -> address == walletAddress }
        .asLiveData()

    /**
     * Read once at construction. onPostDestroy compares the live favorite state against it.
     */
    private val isFavoriteInitial: Boolean = assetsSettingsRepository.isCustomToken(
        chainRef = chainRef,
        token = arguments.tokenAddress
    )

    val loadingState = itemsController.itemsLiveData

    init {
        // Offer the no-chart report only once per token key. An empty stored set allows it.
        itemsController.canReportNoChart = !reportedTokens.contains(getFavoriteKey())
        itemsController.onNameClickListener = {}
        // Failures in token details are logged and do not end the view model. tokenDetails stays
        // null until the first emission, so the verification popup does nothing before then.
        tokenDetailsUseCase.getTokenDetails(chainRef, arguments.tokenAddress)
            .onStart { itemsController.rebuildItems() }
            .onEach { tokenDetails = it }
            .catch { t -> AppLogger.logError(t) }
            .flowOn(Dispatchers.IO)
            .launchIn(
                scope = viewModelScope + CoroutineScopes.exceptionHandler
            )
        val chainId = chainRef.chainId
        // When portfolio data is not available, both sources are empty flows. Then combine never
        // emits, and only the onStart rebuild runs.
        val performanceFlow =
            if (arguments.isPortfolioAvailable) {
                TokenDetailsPerformanceFlow(
                    performanceMapper.performanceRepository.getPerformance(
                        chainId = chainId,
                        tokenAddress = arguments.tokenAddress,
                        walletAddress = walletAddress
                    ),
                    performanceMapper
                )
            } else {
                emptyFlow()
            }
        val balanceFlow =
            if (arguments.isPortfolioAvailable) {
                TokenDetailsBalanceFlow(
                    portfolioLabels.chartSource.chartFlow(
                        chainId = chainId,
                        tokenAddress = arguments.tokenAddress,
                        walletAddress = walletAddress
                    ),
                    portfolioLabels
                )
            } else {
                emptyFlow()
            }
        // combine emits only after both flows have produced a value, then emits again on each
        // later value from either one.
        combine(performanceFlow, balanceFlow) { tokenPerformance, balanceDetails ->
            tokenPerformance to balanceDetails
        }
            .onStart { itemsController.rebuildItems() }
            .onEach { itemsController.rebuildItems() }
            .catch { t -> AppLogger.logError(t) }
            .flowOn(Dispatchers.IO)
            .launchIn(
                scope = viewModelScope + CoroutineScopes.exceptionHandler
            )
        isFavoriteState.value = isFavoriteInitial
        launchJob { }
        launchJob { }
        itemsController.isPortfolioAvailable = arguments.isPortfolioAvailable
        itemsController.rebuildItems()
        // Must be set before reloadChartData, because the chart request reads selectedInterval
        // from this class while the controller shows its own copy.
        itemsController.selectedInterval = selectedInterval
        itemsController.rebuildItems()
        reloadChartData()
    }

    override fun onPostResume() {
        itemsController.rebuildItems()
    }

    override fun onPostDestroy() {
        // A backup is scheduled only if the favorite state ended up different from its value at
        // open. For example, toggling twice back to false schedules nothing.
        if (isFavoriteInitial != isFavoriteState.value) {
            driveBackupUseCase.scheduleBackup()
        }
    }

    /**
     * Example: chain 1, network name X, token 0xab gives "1_X_0xab".
     */
    fun getFavoriteKey() =
        arguments.chainId.toString() + "_" + chainRef.name + "_" + arguments.tokenAddress

    fun showVerificationPopup() {
        // Ignored until token details have loaded.
        val details = tokenDetails ?: return
        analytics.track(event = AnalyticsEvent.SafetyPopupOpened)
        navigate(
            action = if (details.safetyState == TokenDetailsSafetyState.UNSAFE) {
                messageProvider.showUnsafeTokenWarning(UnsafeTokenShowcase.buildUnsafeTokenInfo(application))
            } else {
                messageProvider.showVerificationProviders(
                    *details.verificationProviderNames.toTypedArray()
                )
            }
        )
    }

    fun reloadChartData() {
        itemsController.chartState = LoadState.Loading
        itemsController.rebuildItems()
        // Cancel any earlier load so that a slower older response cannot overwrite the chart for
        // the newly selected interval.
        reloadJob?.cancel()
        reloadJob = launchJob {
            try {
                val chartData: ChartData = tokenDetailsUseCase.loadChartData(
                    network = chainRef,
                    userAddress = walletAddress,
                    tokenAddress = arguments.tokenAddress,
                    interval = selectedInterval,
                    ignorePrice = itemsController.useLatestPrice,
                    refreshBalance = arguments.isPortfolioAvailable
                )
                itemsController.referencePrice = chartData.baseValue
                itemsController.setChartData(
                    points = chartData.points,
                    events = chartData.transactions
                )
            } catch (e: EmptyResponseApiException) {
                itemsController.chartState = LoadState.NoData
                itemsController.rebuildItems()
            } catch (t: Exception) {
                // A cancellation comes from a newer reload replacing this one, so the state is
                // left to the newer job instead of being shown as an error.
                if (t !is CancellationException) {
                    itemsController.chartState = LoadState.Error
                    itemsController.rebuildItems()
                    AppLogger.logError(t)
                }
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        super.onFragmentResult(requestKey, result)

        when (requestKey) {
            "confirm" -> launchJob {
                customTokenRepository.hideToken(
                    arguments.chainId,
                    arguments.tokenAddress
                )
                onTokenHidden()
            }

            "uk_warning_dialog_details" -> {
                // A result with no pending action is ignored.
                val action = warningDialog ?: return
                launchJob(dispatcher = Dispatchers.Main) {
                    // Waits 300 ms before navigating, so the warning dialog is gone before the
                    // next screen opens.
                    delay(timeMillis = 300)
                    this@TokenDetailsViewModel.navigate(action)
                    // Cleared only after navigating, so a repeated result within the delay can
                    // launch the same action twice.
                    warningDialog = null
                }
            }
        }
    }

}

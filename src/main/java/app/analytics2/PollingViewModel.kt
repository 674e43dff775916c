/*
 * Starts background pipelines from the constructor, each on IO in viewModelScope with a shared
 * error-logging handler. Timed jobs go through pollingDataUseCase.observeCards with an interval
 * and an optional key. The rest follow settings, bookmark and wallet flows through
 * transformLatest, so a new upstream value cancels the work in progress. Wallet cards are copied
 * into the active wallets store with retries, and a few one-time loads run through launchJob.
 */
package app.analytics2

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.common.ext.ExceptionHandlers
import app.data.AppUpdateRepository
import app.data.NewsRepository
import app.data.WalletCardsStore
import app.gas2.GasFeeProvider
import app.portfolio.PortfolioDataSource
import app.portfolio.PortfolioRepository as PortfolioPnlRepository
import app.portfolio4.PortfolioRepository
import app.settings3.AppSettingsRepository
import app.settings3.PortfolioSettingsRepository
import app.settings3.ConfigRepository
import app.settings3.NotificationsSettingsRepository
import data.tokenproviders.TokenProvidersRepository
import app.tokens.CustomTokenAddressesFlow
import app.tokens.PopularTokenRepositoryImpl
import app.transactions.TokenBalancesRepository
import app.wallet.usecase.WalletCardsFlowProvider
import app.wallet.usecase.WalletCardsSource
import wallets.WalletsRepository
import backup.api.SpenderRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.plus
import notification.NotificationRepository
import app.diff.FetchMode
import token.repo.TokenRepository
import transactionstatus.UpdateTransactionsStatusUseCase

/**
 * Repositories are public vals because the package's helper classes reach them through this
 * instance; getWalletCardsUseCase is used only in init.
 */
internal class PollingViewModel(
    val appSettingsRepository: AppSettingsRepository,
    val notificationsSettingsRepository: NotificationsSettingsRepository,
    val spenderRepository: SpenderRepository,
    val tokensPricesRepository: PortfolioRepository,
    val tokenBalancesRepository: TokenBalancesRepository,
    val walletsRepository: WalletsRepository,
    val tokensRepository: TokenRepository,
    val tokenStatsRepository: PopularTokenRepositoryImpl,
    val pridaVoRepository: GasFeeProvider,
    val pollingDataUseCase: WalletCardsSource,
    val notificationRepository: NotificationRepository,
    val tokenProvidersRepository: TokenProvidersRepository,
    val quotesUseCase: UpdateTransactionsStatusUseCase,
    val configRepository: ConfigRepository,
    val appUpdateRepository: AppUpdateRepository,
    val activeWalletsRepository: WalletCardsStore,
    val portfolioRepository: PortfolioPnlRepository,
    val portfolioSettingsRepository: PortfolioSettingsRepository,
    val newsRepository: NewsRepository,
    val portfolioOverviewRepository: PortfolioDataSource,
    getWalletCardsUseCase: WalletCardsFlowProvider
) : BaseViewModel() {
    init {
        // Every launchIn adds this handler, so an exception escaping a collector is logged, though
        // that collector still stops.
        val handler = CoroutineExceptionHandler { _, error -> ExceptionHandlers.logExceptionHandler(error) }
        // 1000L * 60 * 60 * 24 = 86,400,000, written as 24 hours of milliseconds; each timed job
        // here uses its own key or none.
        pollingDataUseCase.observeCards(1000L * 60 * 60 * 24, "tokens3", TokenListsFetcher(this)::run)
            .flowOn(Dispatchers.IO)
            .launchIn(this.viewModelScope.plus(handler))
        pollingDataUseCase.observeCards(
            1000L * 60 * 60 * 24,
            "popular_tokens",
            TokenStatsFetcher(this)::run
        )
            .flowOn(Dispatchers.IO)
            .launchIn(this.viewModelScope.plus(handler))
        // A new bookmarks emission cancels the running BalanceTransformCollector call, so only the
        // newest list is processed to the end.
        spenderRepository.observeBookmarks()
            .transformLatest(BalanceTransformCollector(this)::collect)
            .flowOn(Dispatchers.IO)
            .launchIn(this.viewModelScope.plus(handler))
        run {
            val spenderEntityFlow = spenderRepository.observeBookmarks()
            // Custom token addresses per chain id.
            val tokens = CustomTokenAddressesFlow(tokensRepository.getTokenFlowSource())
            val wallets = walletsRepository.getWalletListFlow()
            // combine waits until all three flows have emitted once, then builds a new Triple on
            // any change; the fetch for the previous Triple is cancelled.
            combine(
                spenderEntityFlow,
                tokens,
                WalletAddressFlow(wallets),
                ::Triple
            )
                .transformLatest(BalanceFetchCollector(this)::collect)
                .flowOn(Dispatchers.IO)
                .launchIn(this.viewModelScope.plus(handler))
        }
        // A currency change cancels the current TokenPricesPolling run and starts one for the new
        // currency.
        appSettingsRepository.currencyFlow
            .transformLatest(TokenPricesPolling(this))
            .flowOn(Dispatchers.IO)
            .launchIn(this.viewModelScope.plus(handler))
        pollingDataUseCase.observeCards(
            1000L * 60 * 60 * 24,
            "spenders2_v6.0",
            { spenderRepository.updateSpenders() }
        )
            .flowOn(Dispatchers.IO)
            .launchIn(this.viewModelScope.plus(handler))
        // 10000L is the smallest interval passed to observeCards here.
        pollingDataUseCase.observeCards(10000L, null) { configRepository.fetchConfig() }
            .flowOn(Dispatchers.IO)
            .launchIn(this.viewModelScope.plus(handler))
        // 1000L * 60 * 30 = 1,800,000, half an hour of milliseconds.
        pollingDataUseCase.observeCards(
            1000L * 60 * 30,
            null,
            { configRepository.fetchLocation() }
        )
            .flowOn(Dispatchers.IO)
            .launchIn(this.viewModelScope.plus(handler))

        // filterNotNull skips a null address; this and the two collectors below subscribe
        // separately, so each restarts on its own.
        appSettingsRepository.currentWalletAddressFlow
            .filterNotNull()
            .transformLatest(PortfolioWalletFlatMap(this))
            .flowOn(Dispatchers.IO)
            .launchIn(this.viewModelScope.plus(handler))
        appSettingsRepository.currentWalletAddressFlow
            .filterNotNull()
            .transformLatest(PortfolioTokensFlatMap(this))
            .flowOn(Dispatchers.IO)
            .launchIn(this.viewModelScope.plus(handler))
        appSettingsRepository.networkFlow
            .transformLatest(PollingItemFlatMap(this))
            .flowOn(Dispatchers.IO)
            .launchIn(this.viewModelScope.plus(handler))
        // 1000L * 60 * 60 * 6 = 21,600,000, six hours of milliseconds.
        pollingDataUseCase.observeCards(
            1000L * 60 * 60 * 6,
            "token_providers",
            PollingStartAction(this)
        )
            .flowOn(Dispatchers.IO)
            .launchIn(this.viewModelScope.plus(handler))
        appSettingsRepository.currentWalletAddressFlow
            .filterNotNull()
            .transformLatest(PollingKeyFlatMap(this))
            .flowOn(Dispatchers.IO)
            .launchIn(this.viewModelScope.plus(handler))

        // flowOn comes before retryWhen so the upstream retries on IO; each retry waits longer, up
        // to a second.
        getWalletCardsUseCase.cardsFlow()
            .onEach { activeWalletsRepository.setCards(it) }
            .flowOn(Dispatchers.IO)
            .retryWhen { _, attempt -> PollingRetryDelay().invoke(attempt) }
            .launchIn(this.viewModelScope.plus(handler))

        // A new main network value cancels the first collector, and each value it emits cancels
        // the second collector's previous run.
        val switchFlow = appSettingsRepository.mainNetworkFlow
            .transformLatest(PollingSwitchCollector(this)::collect)
            .transformLatest(PollingSwitchStateCollector(this)::collect)
        // distinctUntilChanged stops an equal value from relaunching; the try/catch logs a failed
        // launch and keeps this collector alive.
        PollingFilterFlow(switchFlow, this)
            .distinctUntilChanged()
            .onEach { value ->
                try {
                    ChartPollingLauncher(this).launch(value)
                } catch (error: Throwable) {
                    ExceptionHandlers.logExceptionHandler(error)
                }
            }
            .flowOn(Dispatchers.IO)
            .launchIn(this.viewModelScope.plus(handler))
        // These launchJob calls are made once per instance, not on an interval.
        this.launchJob(block = WalletCardsLoader(this))
        this.launchJob(block = AppUpdateFetcher(this))
        this.launchJob { newsRepository.getNewsList(FetchMode.ONLY_API) }
        this.launchJob(block = SupportedNetworksUpdater(this))
        // now is read once so the age test and PollingPushSettingsCheck share the same time.
        val now = System.currentTimeMillis()
        // limit counts minutes: 1000L * 60 * 720 = 43,200,000; with a last update at 0 and now at
        // 50,000,000 the check runs.
        val limit = 12 * 60
        // Re-check push settings once the last check is older than 12 hours
        if (notificationsSettingsRepository.getLastWalletPushUpdateMs() + 1000L * 60 * limit < now)
            this.launchJob(block = PollingPushSettingsCheck(this, now))
    }

    /**
     * pollingDataUseCase stays off from here until onPostResume turns it back on.
     */
    override fun onPreResume() {
        pollingDataUseCase.setEnabled(false)
    }

    override fun onPostResume() {
        pollingDataUseCase.setEnabled(true)
    }
}

/*
 * Backs the token swap screen. It holds the chosen from and to token addresses and resolves them
 * into token models. It combines both tokens with the debounced search text into quote parameters,
 * then adds the network and wallet address to build quote query data. Network changes, token
 * resolution and analytics run as flows launched in viewModelScope from init, so they stop when
 * the view model is cleared. Token choices come from direct update calls or from fragment results,
 * and picking the token already on the other side exchanges the two.
 */
package app.swap2

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.di2.SwapScreenFactory
import app.base.BaseViewModel
import app.network.NetworkConfig
import app.erc20.MaxAvailableBalanceUseCase
import currentwallet.GetCurrentWalletUseCase
import app.gas3.SelectedGasPriceUseCaseImpl
import app.settings3.AppSettingsRepository
import app.settings3.SwapSettingsRepository
import app.swap.SignLocationDataIfNeedUseCase
import app.swap.SignLocationDataIfNeedUseCaseImpl
import app.swap.SwapStateResolver
import app.tokenlist.TokenQuery
import swap.MaxAvailableBalanceUseCaseImpl
import app.transaction2.GasFeeSource
import app.util4.SingleLiveEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.data.fusion.api.model.QuoteQueryData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import onramp.settings.OnRampSettingsRepository
import io.lanrerex.android.design.customViews.AmountInputPercentView.PercentOption
import io.lanrerex.android.data.wallets.api.model.WalletData

internal class PresetsQueryViewModel(
    val context: Context,
    @JvmField val appSettingsRepository: AppSettingsRepository,
    @JvmField val swapSettingsRepository: SwapSettingsRepository,
    val getTokenByAddressUseCase: TokenQuery,
    quotesRepository: SelectedGasPriceUseCaseImpl,
    tokenRepository: MaxAvailableBalanceUseCaseImpl,
    val quoteFetcher: SwapStateResolver,
    swapStateHolder: SignLocationDataIfNeedUseCaseImpl,
    @JvmField val analytics: AnalyticsTracker,
    val walletRepository: OnRampSettingsRepository,
    @JvmField val approvalUseCase: SwapScreenFactory,
    feeRepository: GetCurrentWalletUseCase
) : BaseViewModel() {
    /**
     * The implementation arguments are exposed only through their narrower interfaces.
     */
    val quotesRepository: GasFeeSource = quotesRepository
    val tokenRepository: MaxAvailableBalanceUseCase = tokenRepository
    val swapStateHolder: SignLocationDataIfNeedUseCase = swapStateHolder

    /**
     * As LiveData, the wallet flow and its collector run only while this LiveData is observed.
     */
    val balanceState = feeRepository.observeCurrentWallet().onEach(PresetsWalletCollector(this, null) as suspend (WalletData) -> Unit).asLiveData()
    @JvmField val fromTokenSelection = MutableLiveData<TokenModel>()
    val fromTokenSelectionLive = fromTokenSelection.distinctUntilChanged()
    @JvmField val toTokenSelection = MutableLiveData<TokenModel>()
    val toTokenSelectionLive = toTokenSelection.distinctUntilChanged()
    val alroNixEvents = SingleLiveEvent<String>()
    /**
     * It starts as null, so amountInputState emits nothing until a first amount is set.
     */
    val amountInput = MutableStateFlow<Pair<String, Int>?>(null)
    val amountInputState = amountInput.filterNotNull().distinctUntilChanged().asLiveData()
    @JvmField val fromTokenInput = MutableStateFlow<WalletAddress?>(null)
    @JvmField val toTokenInput = MutableStateFlow<WalletAddress?>(null)
    /**
     * transformLatest cancels a resolution still in progress when a new address arrives, so only
     * the newest address yields a token model.
     */
    val fromTokenFlow: Flow<TokenModel> = fromTokenInput.filterNotNull().transformLatest { PresetsFlatMapLatest(this@PresetsQueryViewModel)(this, it) }
    val toTokenFlow: Flow<TokenModel> = toTokenInput.filterNotNull().transformLatest { collectPresetsQuery(this@PresetsQueryViewModel, it) }
    val searchQuery = MutableStateFlow("")
    val searchQueryState: StateFlow<String> = searchQuery.asStateFlow()

    init {
        // onEach sits before flowOn, so PresetsQueryStateCollector also runs on Dispatchers.IO.
        appSettingsRepository.selectedNetwork()
            .onEach(PresetsQueryStateCollector(this, null) as suspend (NetworkConfig) -> Unit)
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
        fromTokenFlow.onEach(PresetsTokenSelectedCollector(this, null) as suspend (TokenModel) -> Unit).launchIn(viewModelScope)
        toTokenFlow.onEach(PresetsTokenChangedCollector(this, null) as suspend (TokenModel) -> Unit).launchIn(viewModelScope)
        // Analytics get a query only after typing pauses for 300 ms, and a repeat of the previous
        // query is dropped.
        val debouncedQuery = searchQuery.debounce(300L)
        NonEmptyStringFlow(debouncedQuery)
            .distinctUntilChanged()
            .onEach(PresetsAnalyticsCollector(this, null) as suspend (String) -> Unit)
            .launchIn(viewModelScope)
    }

    /**
     * The last pair (chain and address of each token) and amount seen: each new view of the screen
     * collects quoteParams anew, with token models read anew.
     */
    private var lastQuoteParams: List<Any>? = null

    /**
     * Emits nothing until both tokens have resolved at least once, because combine waits for every
     * source's first value. Only a changed pair or amount resets the slippage.
     */
    val quoteParams: Flow<TokensAmountData> = combine(
        fromTokenFlow.filterNotNull(),
        toTokenFlow.filterNotNull(),
        searchQuery.debounce(300L),
        TokensWithAmountCombiner(4, null) as suspend (TokenModel, TokenModel, String) -> TokensAmountData
    ).distinctUntilChanged().onEach {
        // Only chain ids, addresses and amount are compared, so a token model re-emitted with just
        // other fields changed does not re-run the collector. Because lastQuoteParams starts as
        // null, the first emission always runs it.
        val params = listOf(it.fromToken.chainId, it.fromToken.address, it.toToken.chainId, it.toToken.address, it.inputAmount)
        if (params != lastQuoteParams) (TokensWithAmountCollector(this, null) as suspend (TokensAmountData) -> Unit)(it)
        lastQuoteParams = params
    }

    /**
     * A null wallet address becomes an empty string. Building runs on Dispatchers.Default, and
     * equal query data is emitted only once in a row.
     */
    val quoteQueryFlow: Flow<QuoteQueryData> = combine(
        appSettingsRepository.selectedNetwork(),
        appSettingsRepository.currentWalletAddressFlow,
        quoteParams,
    ) { network, wallet, params -> QueryDataBuilder(this).build(wallet.orEmpty(), network, params) }
        .distinctUntilChanged().flowOn(Dispatchers.Default)

    /** A percent of the from token's spendable balance, written into the amount field (alroNixEvents). */
    fun onPercentClicked(percent: PercentOption) = launchJob(Dispatchers.Main, block = PercentClickTask(this, percent))

    /**
     * swapStateHolder is invoked before the token check, so it runs even when nothing navigates.
     * Navigation needs a selected from token with a non-null address.
     */
    fun requestApproval() {
        swapStateHolder()
        val tokenModel = fromTokenSelection.value
        if (tokenModel != null) {
            val address = tokenModel.address
            if (address != null) {
                navigate(approvalUseCase.createTransactionScreen(address))
            }
        }
    }

    fun updateFromToken(address: String) {
        if (address.isBlank()) {
            return
        }
        val network = appSettingsRepository.getNetworkConfig()
        // true marks the from side, and updateToToken passes false.
        swapSettingsRepository.saveNetworkAddress(network, address, true)
        val previousAddress = fromTokenInput.value?.address
        fromTokenInput.value = WalletAddress(address)
        // Selecting the opposite token swaps both sides
        if (toTokenInput.value?.address == address) {
            // With no previous from address, updateToToken drops the blank argument, so both sides
            // keep the same address.
            updateToToken(previousAddress ?: "")
        }
    }

    fun updateToToken(address: String) {
        if (address.isBlank()) {
            return
        }
        val network = appSettingsRepository.getNetworkConfig()
        // false marks the to side.
        swapSettingsRepository.saveNetworkAddress(network, address, false)
        val previousAddress = toTokenInput.value?.address
        toTokenInput.value = WalletAddress(address)
        // Selecting the opposite token swaps both sides
        if (fromTokenInput.value?.address == address) {
            // Example: with from A and to B, updateToToken("A") sets to A. It then calls
            // updateFromToken("B"), which stops because to is A.
            updateFromToken(previousAddress ?: "")
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Unknown request keys are ignored.
        when (requestKey) {
            "sign_for_approve" -> {
                // The agreement is recorded before requestApproval runs again.
                swapSettingsRepository.acceptSwapAgreement()
                requestApproval()
            }
            "request_to_token" -> {
                // With a default, getString gives the default when the key is missing, so !! does
                // not throw. updateToToken then drops the blank value.
                val address = result.getString("address", "")!!
                updateToToken(address)
            }
            "request_from_token" -> {
                // A missing address has the same outcome as for the to token and is ignored by
                // updateFromToken.
                val address = result.getString("address", "")!!
                updateFromToken(address)
            }
        }
    }
}

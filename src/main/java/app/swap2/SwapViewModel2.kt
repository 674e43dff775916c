package app.swap2

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.allowance.ApprovalUseCaseImpl
import app.approval.ApprovalUseCase
import app.base.BaseViewModel
import app.erc20.Erc20Repository
import currentwallet.FeeRepository
import app.gasfee.GasFeeSourceImpl
import app.settings3.AppSettingsRepository
import app.settings3.SwapSettingsRepository
import app.swap.SignLocationDataIfNeedUseCase
import app.swap.SignLocationDataIfNeedUseCaseImpl
import app.swap.SwapStateResolver
import app.tokenlist.TokenQuery
import app.tokens.Erc20RepositoryImpl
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

internal class PresetsQueryViewModel(
    val context: Context,
    val appSettingsRepository: AppSettingsRepository,
    val swapSettingsRepository: SwapSettingsRepository,
    val getTokenByAddressUseCase: TokenQuery,
    quotesRepository: GasFeeSourceImpl,
    tokenRepository: Erc20RepositoryImpl,
    val quoteFetcher: SwapStateResolver,
    swapStateHolder: SignLocationDataIfNeedUseCaseImpl,
    val analytics: AnalyticsTracker,
    val walletRepository: OnRampSettingsRepository,
    approvalUseCase: ApprovalUseCaseImpl,
    feeRepository: FeeRepository
) : BaseViewModel() {
    val quotesRepository: GasFeeSource = quotesRepository
    val tokenRepository: Erc20Repository = tokenRepository
    val swapStateHolder: SignLocationDataIfNeedUseCase = swapStateHolder
    val approvalUseCase: ApprovalUseCase = approvalUseCase

    /**
     * Collecting fees through asLiveData starts only while an observer is active.
     */
    val balanceState = feeRepository.observeCurrentWallet().onEach(PresetsWalletCollector(this, null)).asLiveData()
    val fromTokenSelection = MutableLiveData<TokenModel>()
    val fromTokenSelectionLive = fromTokenSelection.distinctUntilChanged()
    val toTokenSelection = MutableLiveData<TokenModel>()
    val toTokenSelectionLive = toTokenSelection.distinctUntilChanged()
    val alroNixEvents = SingleLiveEvent<String>()
    val amountInput = MutableStateFlow<Pair<String, Int>?>(null)
    /**
     * Null is the "no input yet" seed; it is filtered out so observers only see real amounts, and
     * repeats are dropped.
     */
    val amountInputState = amountInput.filterNotNull().distinctUntilChanged().asLiveData()
    val fromTokenInput = MutableStateFlow<WalletAddress?>(null)
    val toTokenInput = MutableStateFlow<WalletAddress?>(null)
    /**
     * transformLatest cancels the lookup for an earlier address when a newer one arrives, so only
     * the latest selection resolves.
     */
    val fromTokenFlow: Flow<TokenModel> = fromTokenInput.filterNotNull().transformLatest(PresetsFlatMapLatest(this, null))
    val toTokenFlow: Flow<TokenModel> = toTokenInput.filterNotNull().transformLatest(PresetsQueryFlow(this, null))
    val searchQuery = MutableStateFlow("")
    val searchQueryState: StateFlow<String> = searchQuery.asStateFlow()

    init {
        appSettingsRepository.observeWallet()
            .onEach(PresetsQueryStateCollector(this, null))
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
        fromTokenFlow.onEach(PresetsTokenSelectedCollector(this, null)).launchIn(viewModelScope)
        toTokenFlow.onEach(PresetsTokenChangedCollector(this, null)).launchIn(viewModelScope)
        // Waits 300 ms after the last keystroke before reacting to the search text; only
        // non-empty, changed queries reach the analytics collector.
        val debouncedQuery = searchQuery.debounce(300L)
        NonEmptyStringFlow(debouncedQuery)
            .distinctUntilChanged()
            .onEach(PresetsAnalyticsCollector(this, null))
            .launchIn(viewModelScope)
    }

    /**
     * Emits nothing until both tokens have resolved at least once, because combine waits for every
     * source's first value.
     */
    val quoteParams: Flow<TokensAmountData> = combine(
        fromTokenFlow.filterNotNull(),
        toTokenFlow.filterNotNull(),
        searchQuery.debounce(300L),
        QuoteParamsCombiner(4, null)
    ).distinctUntilChanged().onEach(QuoteParamsCollector(this, null))

    /**
     * Network and wallet changes also rebuild the query; transformLatest drops the work for a
     * superseded query.
     */
    val quoteQueryFlow: Flow<QuoteQueryData> = combine(
        appSettingsRepository.selectedNetwork(),
        appSettingsRepository.observeWallet(),
        quoteParams,
        QuoteQueryCombiner(this, null)
    ).distinctUntilChanged().flowOn(Dispatchers.Default).transformLatest(QuoteQueryTransform(this, null))

    fun requestApproval() {
        // The swap state is reset before approving, even when no token is selected and nothing is
        // launched.
        swapStateHolder.reset()
        val tokenModel = fromTokenSelection.value
        if (tokenModel != null) {
            val address = tokenModel.address
            if (address != null) {
                launchRequest(approvalUseCase.approve(address))
            }
        }
    }

    fun updateFromToken(address: String) {
        // A blank address is ignored; this also ends the swap recursion when the other side had no
        // previous token.
        if (address.isBlank()) {
            return
        }
        val network = appSettingsRepository.getNetworkConfig()
        swapSettingsRepository.saveSelectedToken(network, address, true)
        val previousAddress = fromTokenInput.value?.address
        // The new address is set before the opposite-side check, so the recursive call sees it and
        // stops after one swap.
        fromTokenInput.value = WalletAddress(address)
        // Selecting the opposite token swaps both sides
        if (toTokenInput.value?.address == address) {
            // Example: from=A, to=B; selecting B as "from" sets from=B, then to=A. With no
            // previous "from", "" is passed and ignored.
            updateToToken(previousAddress ?: "")
        }
    }

    fun updateToToken(address: String) {
        if (address.isBlank()) {
            return
        }
        val network = appSettingsRepository.getNetworkConfig()
        swapSettingsRepository.saveSelectedToken(network, address, false)
        val previousAddress = toTokenInput.value?.address
        toTokenInput.value = WalletAddress(address)
        // Selecting the opposite token swaps both sides
        if (fromTokenInput.value?.address == address) {
            // Mirrors updateFromToken: the previous "to" address moves to the "from" side.
            updateFromToken(previousAddress ?: "")
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "sign_for_approve" -> {
                // The signature is recorded before approval is requested again.
                swapSettingsRepository.markApprovalSigned()
                requestApproval()
            }
            "request_to_token" -> {
                // A missing key yields "", which updateToToken ignores.
                val address = result.getString("address", "")!!
                updateToToken(address)
            }
            "request_from_token" -> {
                val address = result.getString("address", "")!!
                updateFromToken(address)
            }
        }
    }
}

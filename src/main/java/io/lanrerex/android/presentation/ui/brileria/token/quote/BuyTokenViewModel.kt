/*
 * Drives a screen that quotes how much of a token a fiat amount buys through several providers,
 * and lets the user pick the fiat, the provider and the receiving wallet. On creation it resolves
 * the token arguments from saved state, seeds a loading state with the current wallet address,
 * then fetches a quote. All screen state lives in uiStateFlow, exposed read-only as uiState, and
 * loadQuote builds its request from whatever that flow holds, so every input change must be
 * written there before a quote job starts. Picker results come back through onFragmentResult; only
 * a fiat change triggers a new quote. Any quote failure turns the state into ErrorState that keeps
 * the user's inputs.
 */
package io.lanrerex.android.presentation.ui.brileria.token.quote

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import tokens.flows.GetTokenUsdPriceUseCaseImpl
import app.network.NetworkConfig
import fiat.BuyFiatRepository
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.model.buy.FiatCurrencyMetadataEntity
import io.lanrerex.android.brileria.model.BrileRiaProviderUiModel
import java.math.BigDecimal
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.numberformat.NumberFormatter
import app.di2.BuyArgsResolver
import app.util4.CrashReporter
import wallets.WalletsRepository
import app.common.ext.MathPrecision
import app.base.BaseViewModel
import io.lanrerex.android.presentation.ui.brileria.token.quote.QuoteState.ContentState
import io.lanrerex.android.presentation.ui.brileria.token.quote.QuoteState.ErrorState
import io.lanrerex.android.presentation.ui.brileria.token.quote.QuoteState.LoadingState
import balance.state.FeatureBlockedRepository
import app.brileria.buy.AmountDebounceCollector
import app.brileria.buy.ToDisclaimerAction
import io.lanrerex.android.brileria.model.BuyDisclaimerArgs
import app.settings3.AppSettingsRepository

class BuyTokenViewModel(
    appSettingsRepository: AppSettingsRepository,
    private val buyFiatRepository: BuyFiatRepository,
    private val tokenBalanceRepository: GetTokenUsdPriceUseCaseImpl,
    private val walletsRepository: WalletsRepository,
    private val providerInfoRepository: FeatureToggleHolder,
    private val analytics: AnalyticsTracker,
    internal val featureBlockedRepository: FeatureBlockedRepository,
    buyArgsResolver: BuyArgsResolver,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    val walletResultHandler: BuyArgsResolver = buyArgsResolver
    /**
     * Starts at 0.0 and is written only after a quote for a picked fiat succeeds, never when the
     * quote fails.
     */
    val inputAmountFlow = MutableStateFlow(0.0)
    internal val uiStateFlow: MutableStateFlow<QuoteState>
    /**
     * Holds the latest quote job so launchUpdateQuoteJob can cancel it; the amount collector's job
     * is not stored here.
     */
    internal var pendingJob: Job? = null
    val uiState: StateFlow<QuoteState>

    init {
        // currentWalletAddress must be a non-null String here, because the as cast throws
        // otherwise; a wallet the repository cannot find counts as read-only.
        val args = buyArgsResolver.resolveArgs(savedStateHandle)
        val initialState = LoadingState(
            token = args,
            depositToAddress = appSettingsRepository.currentWalletAddress as String,
            addressIsReadOnly = walletsRepository.getWallet(appSettingsRepository.currentWalletAddress as String)?.isPublicOnly ?: true,
        )
        uiStateFlow = MutableStateFlow<QuoteState>(initialState)
        uiState = uiStateFlow.asStateFlow()
        // CancellationException is rethrown so cancelling this job still stops it; any other
        // failure becomes ErrorState built from the loading state's inputs.
        pendingJob = launchJob {
            try {
                uiStateFlow.value = loadQuote()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                updateState(uiStateFlow.value)
            }
        }
        // A typed amount is quoted once typing pauses.
        launchJob { AmountDebounceCollector(this@BuyTokenViewModel).collectAmounts() }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == "request_fiat_pick") {
            // A result without a parcelable fiat leaves the state untouched.
            val fiat = result.getParcelable<FiatCurrencyMetadataEntity>("fiat_currency") ?: return
            val currentState = uiStateFlow.value
            // The three states are separate types, so the same fiat change is copied in each
            // branch; the when must cover every state.
            uiStateFlow.value = when (currentState) {
                is LoadingState -> currentState.copy(
                    token = currentState.token.copy(fiat = fiat),
                )
                is ContentState -> currentState.copy(
                    token = currentState.token.copy(fiat = fiat),
                )
                is ErrorState -> currentState.copy(
                    token = currentState.token.copy(fiat = fiat),
                )
            }
            // Requotes with the new fiat, passing the current amount so inputAmountFlow matches it
            // once the quote succeeds.
            launchUpdateQuoteJob(uiStateFlow.value.fiatAmount)
        } else if (requestKey == "REQUEST_PROVIDER") {
            // The name may be null; then no provider matches, so the mismatch is reported and
            // every provider ends up deselected.
            val name = result.getString("PROVIDER_NAME")
            (uiStateFlow.value as? ContentState)?.let { state ->
                if (state.providers.none { it.name == name }) {
                    // Reported, not thrown: the selection below still runs and stores the unknown
                    // name as preferred.
                    CrashReporter.logThrowable(null, AssertionError("$name selected, while there's no such provider in ui"))
                }

                // isSelected is changed in place on the existing provider models, which the copied
                // state still shares.
                state.providers.forEach { it.isSelected = it.name == name }
                // Picking a provider only outside ContentState is ignored; once stored, the name
                // decides the selection in every later quote.
                uiStateFlow.value = state.copy(preferredProviderName = name)
            }
        } else {
            // Notified for every other result, before the wallet selection key is checked
            walletResultHandler.onResult()
            if (requestKey == "walletSelected") {
                // No address in the result means no change.
                val newAddress = walletResultHandler.getSelectedAddress(result) ?: return
                val currentState = uiStateFlow.value
                val walletIsReadOnly = walletsRepository.getWallet(newAddress)?.isPublicOnly ?: true
                // Changing the wallet does not requote; the new address is sent with the next
                // quote request.
                uiStateFlow.value = when (currentState) {
                    is ContentState -> currentState.copy(depositToAddress = newAddress, addressIsReadOnly = walletIsReadOnly)
                    is ErrorState -> currentState.copy(depositToAddress = newAddress, addressIsReadOnly = walletIsReadOnly)
                    is LoadingState -> currentState.copy(depositToAddress = newAddress, addressIsReadOnly = walletIsReadOnly)
                }
            }
        }
    }

    /**
     * Always produces ErrorState whatever state is passed in, carrying over the six shared fields
     * and dropping tokenAmount, rate and providers.
     */
    internal fun updateState(quoteState: QuoteState) {
        uiStateFlow.value = ErrorState(
            token = quoteState.token,
            fiatAmount = quoteState.fiatAmount,
            depositToAddress = quoteState.depositToAddress,
            addressIsReadOnly = quoteState.addressIsReadOnly,
            preferredProviderName = quoteState.preferredProviderName,
            availableFiats = quoteState.availableFiats,
        )
    }

    /**
     * Reads the state once at the start; changes made while the requests are suspended are not
     * part of this quote.
     */
    internal suspend fun loadQuote(): ContentState {
        val quoteState = uiStateFlow.value
        val swapRate = buyFiatRepository.getQuote(
            fiatAmount = quoteState.fiatAmount,
            fiat = quoteState.token.fiat.code,
            destCurrencyCode = quoteState.token.code,
            chainId = quoteState.token.chainId,
            address = quoteState.depositToAddress,
        )
        val fiats = buyFiatRepository.getFiatsMetadata(swapRate.fiats)
        // Fiats are ordered by code, then by name for equal codes.
        val fiatTokens = fiats.sortedWith(compareBy({ it.code }, { it.name }))
        // Providers reporting UnsupportedCurrencyPair are dropped; the rest sort error-free first
        // (false before true), then by name, so A with an error, B and C become B, C, A.
        val providers = swapRate.providers
            .filter { it.error?.reasonCode != "UnsupportedCurrencyPair" }
            .sortedWith(compareBy({ it.error != null }, { it.providerName }))
            .mapIndexed { index, provider ->
                val selected = if (quoteState.preferredProviderName == null) {
                    // With no preference, the first entry is selected even when it carries an
                    // error.
                    index == 0
                } else {
                    // With a preference, only the matching name is selected, and none is when it
                    // is absent from this quote.
                    provider.providerName == quoteState.preferredProviderName
                }
                val quote = provider.quote
                val rate = quote?.let {
                    // Values go through their string form into BigDecimal; a provider without a
                    // quote shows a dash for the rate.
                    NumberFormatter.formatAbbreviated(BigDecimal(it.ratePerToken.toString()), MathPrecision.PRECISE, null)
                } ?: "\u2014"
                // A missing quote gives zero tokens, which shows as a dash.
                val tokenAmount = quote?.let { BigDecimal(it.tokenAmount.toString()) } ?: BigDecimal.ZERO
                val tokenAmountText = if (tokenAmount == BigDecimal.ZERO) {
                    "\u2014"
                } else {
                    NumberFormatter.formatWithSuffix(tokenAmount, MathPrecision.MIDDLE, quoteState.token.code)
                }
                // Enabled providers match by name ignoring case; with no toggle loaded the set is
                // empty and no promoting message is shown.
                val enabledProvider = (providerInfoRepository.featureToggle.get()?.enabledProviders ?: emptySet())
                    .firstOrNull { it.name.equals(provider.providerName, ignoreCase = true) }
                val fee = quote?.let {
                    NumberFormatter.formatAbbreviated(BigDecimal(it.feeInFiat.toString()), MathPrecision.MIDDLE, null)
                } ?: ""
                val error = provider.error
                // The fifth argument is true only for the first entry when it has no error, that
                // is, when at least one provider quoted cleanly.
                BrileRiaProviderUiModel(
                    provider.providerName,
                    tokenAmount,
                    "1 ${quoteState.token.code} = $rate ${quoteState.token.fiat.code}",
                    tokenAmountText,
                    index == 0 && error == null,
                    enabledProvider?.promotingMessage,
                    quote?.buyCryptoPageUrl ?: "",
                    provider.termUrl,
                    provider.logoUrl,
                    selected,
                    fee,
                    error?.details,
                )
            }

        val selectedProvider = providers.firstOrNull { it.isSelected }
        // The rate is taken from the raw provider list by the selected name, and is zero when
        // nothing is selected.
        val newState = ContentState(
            token = quoteState.token,
            fiatAmount = quoteState.fiatAmount,
            depositToAddress = quoteState.depositToAddress,
            addressIsReadOnly = quoteState.addressIsReadOnly,
            preferredProviderName = quoteState.preferredProviderName,
            availableFiats = fiatTokens,
            tokenAmount = selectedProvider?.tokenAmount ?: BigDecimal.ZERO,
            rate = swapRate.providers.firstOrNull { it.providerName == selectedProvider?.name }?.quote?.ratePerToken?.toBigDecimal() ?: BigDecimal.ZERO,
            providers = providers,
        )
        // Throws IllegalStateException when filtering left no providers; the calling job turns
        // that into ErrorState and analytics are not sent.
        check(newState.providers.isNotEmpty()) { "No providers available!" }
        // Runs before the state is returned, so a slow price lookup delays the new quote on
        // screen.
        sendFiatEnteredAnalytics(newState)
        return newState
    }

    private suspend fun sendFiatEnteredAnalytics(quoteState: ContentState) {
        try {
            // For USD the entered amount is the USD value; otherwise the token's USD price times
            // the quoted tokens, e.g. price 2 and 50 tokens give 100, and an unknown price gives
            // an empty string.
            val fiatAmountUsd = if (quoteState.token.fiat.code.equals("usd", ignoreCase = true)) {
                quoteState.fiatAmount.toString()
            } else {
                val tokenUsdPrice = tokenBalanceRepository.getTokenUsdPrice(NetworkConfig.fromChainId(quoteState.token.chainId), quoteState.token.address)
                tokenUsdPrice?.multiply(quoteState.tokenAmount)?.let { NumberFormatter.formatAbbreviated(it, MathPrecision.MIDDLE, null) }.orEmpty()
            }

            analytics.track(
                AnalyticsEvent.FiatEntered(
                    fiat = quoteState.token.fiat.code,
                    tokenSymbol = quoteState.token.code,
                    usdValue = fiatAmountUsd,
                    fiatValue = quoteState.fiatAmount.toString(),
                )
            )
        } catch (e: Exception) {
            // Analytics failures are ignored
        }
    }

    private fun launchUpdateQuoteJob(amountInput: Double) {
        // Cancelling the previous job keeps an older, slower response from overwriting a newer
        // quote.
        pendingJob?.cancel()
        pendingJob = launchJob {
            try {
                uiStateFlow.value = loadQuote()
                // Set only after the quote is stored, so a failed quote leaves the last amount
                // unchanged.
                inputAmountFlow.value = amountInput
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                updateState(uiStateFlow.value)
            }
        }
    }

    /** The buy button: the disclaimer of the selected provider's offer (one without an error), which opens its payment page. */
    fun navigateToFiatOfframp() {
        // Outside ContentState the button does nothing.
        val state = uiStateFlow.value as? ContentState ?: return
        // A selected provider that returned an error does not navigate.
        val provider = state.providers.firstOrNull { it.isSelected && it.errorMessage == null } ?: return
        val crypto = state.token
        navigate(
            ToDisclaimerAction(
                BuyDisclaimerArgs(
                    provider.paymentUrl, provider.termsUrl, state.fiatAmount, provider.name, crypto.chainId, crypto.name,
                    state.tokenAmount.toPlainString(), crypto.address, crypto.fiat.code,
                )
            )
        )
    }

    /** The address row: the wallet picker, which hands the picked wallet back under "walletSelected". */
    fun navigateToAddressSelector() {
        navigate(walletResultHandler.buildDefaultDirections())
    }
}

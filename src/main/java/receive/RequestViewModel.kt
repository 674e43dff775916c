/*
 * Backs the payment request screen by resolving a selected token address against the current
 * network and converting the typed amount into the other unit with that token's price. The address
 * is set on each network change to that network's weth, or by the token picker, which may first
 * load an unknown token by chain and contract. Typed text passes through SecondAmountFlow and
 * ConvertedAmountFlow, and the result is combined with the token into the page state.
 */
package receive

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.entities.token.TokenModel
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import app.navigation2.ReceiveNavigator
import app.network.NetworkConfig
import app.common.ext.MathPrecision
import app.numberformat.NumberFormatter
import app.receive.ui.RequestPageItem
import app.send2.PaymentRequestService
import app.settings3.AppSettingsRepository
import token.repo.TokenRepository
import app.tokenlist.TokenQuery

class RequestViewModel(
    private val application: Application,
    internal val settings: AppSettingsRepository,
    private val tokenRepository: TokenRepository,
    private val tokenByAddress: TokenQuery,
    internal val paymentQr: PaymentRequestService,
    navigator: ReceiveNavigator,
    internal val analytics: AnalyticsTracker
) : BaseViewModel() {

    internal val sharing: ReceiveNavigator = navigator

    val context: Context
        get() = application

    private val addressFlow = MutableStateFlow<String?>(null)
    /**
     * flatMapLatest drops the previous query whenever the address or network changes; the state
     * starts as null, so readers filter it out.
     */
    @Suppress("UNCHECKED_CAST")
    internal val tokenFlow = combine(
        addressFlow.filterNotNull(),
        settings.networkFlow
    ) { address, network ->
        address to network
    }.flatMapLatest { (address, network) ->
        tokenByAddress.observeTokens(network, address, null, false).filterNotNull()
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Raw text from the amount field; null, as after a network switch, is converted as zero.
     */
    internal val amountInput = MutableStateFlow<String?>(null)

    /**
     * Recomputes only when the token or amountInput emits, because reversed is not an input here.
     */
    internal val amountInOtherCurrency = tokenFlow.filterNotNull()
        .flatMapLatest { token -> ConvertedAmountFlow(SecondAmountFlow(amountInput), this@RequestViewModel, token) }
        .stateIn(viewModelScope, SharingStarted.Lazily, BigDecimal.ZERO)

    /**
     * Starts true, so the first amount is typed in token units.
     */
    internal val reversed = MutableStateFlow(true)

    /**
     * amountInput and reversed are read as snapshots, so their changes show only once the token or
     * the converted amount emits.
     */
    val state: LiveData<RequestPageItem> = combine(
        tokenFlow.filterNotNull(),
        amountInOtherCurrency
    ) { token, other ->
        val input = amountInput.value
        val reversed = reversed.value
        val currency = settings.currency.symbol
        // With reversed true, the second amount is abbreviated with the currency symbol and input
        // takes token.decimals digits; with false, it is a precise number with the token code and
        // input takes 2 decimals beside the currency symbol.
        RequestPageItem(
            rawToken = token.toRaw(),
            firstAmount = input,
            secondAmount = other.formatAsCurrency(!reversed, token, true),
            currency = if (reversed) null else currency,
            amountDecimals = if (reversed) token.decimals else 2
        )
    }.asLiveData()

    /**
     * isNumber picks precise formatting with the token code, otherwise abbreviated formatting with
     * the currency symbol; withSymbol false drops either suffix.
     */
    fun BigDecimal.formatAsCurrency(
        isNumber: Boolean,
        token: TokenModel,
        withSymbol: Boolean
    ): String = if (isNumber) NumberFormatter.formatWithSuffix(
        this,
        MathPrecision.PRECISE,
        if (withSymbol) token.code else null
    ) else NumberFormatter.formatAbbreviated(
        this,
        MathPrecision.MIDDLE,
        if (withSymbol) settings.currency.symbol else null
    )

    /**
     * Every network emission, the first one included, clears the amount and selects that network's
     * weth, which discards any token picked before.
     */
    init {
        settings.networkFlow.onEach {
            amountInput.value = null
            addressFlow.value = it.weth
        }.launchIn(viewModelScope)
    }

    /**
     * Resolves a token that is not yet known by its chain and contract, then selects the address
     * the repository returns.
     */
    private fun loadTokenInfo(chainId: Int, address: String) {
        launchJob {
            val loadTokenItem =
                tokenRepository.loadTokens(NetworkConfig.fromChainId(chainId), address)
            this@RequestViewModel.addressFlow.value = loadTokenItem.address
        }
    }

    /**
     * A picked token is selected at once; otherwise an empty or missing contract is ignored.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        super.onFragmentResult(requestKey, result)
        when (requestKey) {
            "token" -> {
                val iniToken = result.getParcelable<TokenModel>("pickedTokenInfo")
                if (iniToken != null) addressFlow.value = iniToken.address
                else {
                    // getInt yields 0 when the key is absent.
                    val chainId = result.getInt("chainId")
                    val contract = result.getString("address")
                    if (!contract.isNullOrEmpty()) {
                        loadTokenInfo(chainId, contract)
                    }
                }
            }
        }
    }
}

package receive

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import formatting.formatAbbreviated
import formatting.formatSuffixed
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
import app.send2.PaymentRequestService
import router.AppRouter
import screen.RequestState
import app.settings3.AppSettingsRepository
import token.repo.TokenRepository
import app.tokenlist.TokenQuery

class RequestViewModel(
    private val application: Application,
    private val settings: AppSettingsRepository,
    private val tokenRepository: TokenRepository,
    private val tokenByAddress: TokenQuery,
    private val paymentQr: PaymentRequestService,
    navigator: AppRouter,
    private val analytics: AnalyticsTracker
) : BaseViewModel() {

    private val sharing: ReceiveNavigator = navigator

    private val addressFlow = MutableStateFlow<String?>(null)
    /**
     * Switching address or network cancels the previous token lookup; null tokens are dropped, so
     * the last token stays until a new one arrives.
     */
    private val tokenFlow = combine(
        addressFlow.filterNotNull(),
        settings.observeNetwork()
    ) { address, network ->
        address to network
    }.flatMapLatest { (address, network) ->
        tokenByAddress.observeTokens(address, network = network).filterNotNull()
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    private val amountInput = MutableStateFlow<String?>(null)

    /**
     * Recreated for every token so conversion always uses that token's current price.
     */
    private val amountInOtherCurrency = tokenFlow.filterNotNull()
        .flatMapLatest { token -> ConvertedAmountFlow(SecondAmountFlow(amountInput), this@RequestViewModel, token) }
        .stateIn(viewModelScope, SharingStarted.Lazily, BigDecimal.ZERO)

    /**
     * Starts true, meaning input is in token units and the second value is in the app currency.
     */
    internal val reversed = MutableStateFlow(true)

    val state: LiveData<RequestState> = combine(
        tokenFlow.filterNotNull(),
        amountInOtherCurrency
    ) { token, other ->
        val input = amountInput.value
        val reversed = reversed.value
        val currency = settings.currency.symbol
        RequestState(
            token = token.toRaw(),
            amount = input,
            otherCurrency = other.formatAsCurrency(!reversed, token, true),
            currencySymbol = if (reversed) null else currency,
            decimals = if (reversed) token.decimals else 2
        )
    }.asLiveData()

    fun BigDecimal.formatAsCurrency(
        isNumber: Boolean,
        token: TokenModel,
        withSymbol: Boolean
    ): String = if (isNumber) formatSuffixed(
        MathPrecision.PRECISE,
        if (withSymbol) token.code else null
    ) else formatAbbreviated(
        MathPrecision.MIDDLE,
        if (withSymbol) settings.currency.symbol else null
    )

    init {
        // A network change clears the typed amount and resets the token to that network's weth
        // address.
        settings.observeNetwork().onEach {
            amountInput.value = null
            addressFlow.value = it.weth
        }.launchIn(viewModelScope)
    }

    private fun loadTokenInfo(chainId: Int, address: String) {
        launchJob {
            val loadTokenItem =
                tokenRepository.loadTokens(NetworkConfig.fromChainId(chainId), address)
            // The address is set only after loading finishes; if a network change landed
            // meanwhile, this overwrites the weth reset.
            this@RequestViewModel.addressFlow.value = loadTokenItem.address
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        super.onFragmentResult(requestKey, result)
        when (requestKey) {
            "token" -> {
                val iniToken = result.getParcelable<TokenModel>("pickedTokenInfo")
                if (iniToken != null) addressFlow.value = iniToken.address
                else {
                    // A missing "chainId" reads as 0.
                    val chainId = result.getInt("chainId")
                    val contract = result.getString("address")
                    // Without a picked token or a contract address the result is ignored.
                    if (!contract.isNullOrEmpty()) {
                        loadTokenInfo(chainId, contract)
                    }
                }
            }
        }
    }
}

/*
 * Drives a token swap screen. It keeps the latest quote in a state flow, turns each quote into a
 * button state and a slippage item, and on the swap action checks the target token's risk before
 * opening a confirmation screen. The flows started in init run in viewModelScope, and slippage
 * collects while it is observed. A swap request runs showTokenWarning, which stores the token
 * report in fusionState and then either calls requestSwap directly or shows a risk dialog whose
 * answer returns through onFragmentResult. requestSwap and navigateToSwapConfirm open a
 * confirmation screen only when buttonState holds a swap preview.
 */
package app.swap2

import android.app.Application
import android.os.Bundle
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.settings4.GasSettingsMode
import alronix.PickerCellsCache
import app.gas.GasScope
import app.swap.SignLocationDataIfNeedUseCase
import app.swap.SwapStateResolver
import app.swap.SwapStateSource
import app.transaction2.CheckGasEnoughUseCase
import gas.GasEstimateTarget
import swap.polling.IxtaTorUseCase
import app.util4.BrowserLauncher
import app.common.ext.onEachSafely
import app.transaction2.GasFeeSource
import ui.address.CellImage
import fusion.confirmation.NotEnoughGasMessages
import app.di2.SwapScreenFactory
import app.network.NetworkConfig
import app.swap.ErrorMessageState
import io.lanrerex.android.data.entities.token.TokenImage
import kotlinx.coroutines.flow.FlowCollector
import app.quote.ClassicQuoteItem
import app.quote.FusionQuoteItem
import app.quote.QuoteState
import app.swap.api.QuoteRepository
import app.swap.QuoteSource
import app.scan.result.TelviDorReport
import app.scan.result.TokenStatus
import app.scan.result.TokenScamChecker
import app.settings3.AppSettingsRepository
import app.settings3.AppearanceSettingsRepository
import app.settings3.SwapSettingsRepository
import app.swap.ButtonState
import app.swap.ButtonStateZeroAmount
import app.swap.QuoteStatus
import app.tokenlist.TokenQuery
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.cells.AddressCell
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.data.fusion.api.model.QuoteQueryData
import io.lanrerex.android.domain.usecases.swap.fusion.SwapFusionDisabledState
import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.transformLatest
import java.io.IOException

/**
 * The opt-in covers transformLatest, which init and slippage use.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class IxtaTorViewModel(
  val application: Application,
  private val quoteRepository: IxtaTorUseCase,
  val swapQuoteSource: QuoteRepository,
  private val signingRepository: CheckGasEnoughUseCase,
  val appSettingsRepository: AppSettingsRepository,
  val appearanceSettingsRepository: AppearanceSettingsRepository,
  val swapAlroNixCellsCache: PickerCellsCache,
  val swapStateHolder: SwapStateResolver,
  private val analyticsCollector: SignLocationDataIfNeedUseCase,
  val swapSettingsSource: SwapStateSource,
  private val getTokenByAddressUseCase: TokenQuery,
  private val swapSettingsRepository: SwapSettingsRepository,
  val gasPriceUseCase: GasFeeSource,
  val quoteSource: QuoteSource,
  val swapStatusChecker: TokenScamChecker,
  val swapMessageFactory: SwapScreenFactory,
  val analytics: AnalyticsTracker,
) : BaseViewModel() {
  var quoteJob: Job? = null
  /**
   * Query of the current swap. showTokenWarning reads its target token address from it. Both
   * analytics methods return without tracking when it is null.
   */
  var quoteQuery: QuoteQueryData? = null
  var fusionDisabledState: SwapFusionDisabledState? = null
  /**
   * Risk report for the target token from the last showTokenWarning run. It is passed to whichever
   * confirmation screen opens, and trackSwapResult maps it to a risk level. It is reset to null at
   * each check, so a swap that skips the check carries no report.
   */
  private var fusionState: TelviDorReport? = null

  /**
   * Starts at the zero-amount state. Its swapPreview must be non-null before requestSwap or
   * navigateToSwapConfirm opens a confirmation screen.
   */
  val buttonState = MutableLiveData<ButtonState>(ButtonStateZeroAmount)

  /**
   * Null until a first quote arrives. The button and slippage flows skip null values, and
   * requestSwap returns when this is null.
   */
  val quoteResults: MutableStateFlow<QuoteState?> = MutableStateFlow(null)
  val isRefreshing = MutableStateFlow(false)

  val quoteStatus = MutableLiveData(QuoteStatus.NORMAL)

  /**
   * Same object as quoteStatus, exposed only as read-only LiveData.
   */
  val slippageStatus: LiveData<QuoteStatus> = quoteStatus

  /** The swap screen's quote details (slippage, fee and price rows) are shown under the quote cell. */
  val detailsExpanded = MutableStateFlow(false)

  /**
   * Two collections start here. In the quote collection, an IOException resubscribes to
   * quoteResults with no attempt limit. Any other error goes to handleQuotePollingError and ends
   * that collection, so later quotes no longer update the button.
   */
  init {
    // A network change cancels any warm-up still running for the previous network. Errors go to an
    // empty callback, and the work runs on the IO dispatcher.
    appSettingsRepository
      .selectedNetwork()
      .transformLatest {
        // With no wallet address, nothing is emitted for this network, and no warm-up runs until a
        // later network value arrives while an address is set.
        val address = appSettingsRepository.walletAddress() ?: return@transformLatest
        // The warm-up gets the address, the new network and the currency value read at that
        // moment, so a currency change alone does not rerun it.
        emit(AlroNixWarmUpAction(this@IxtaTorViewModel)(Triple(address, it, appSettingsRepository.currencyFlow.value)))
      }
      .onEachSafely(errorCallback = {}) {}
      .flowOn(Dispatchers.IO)
      .launchIn(viewModelScope)

    // updateButtonStateBasedOnQuote: each shown quote is turned into the button's state (its
    // preview), followed until a newer quote replaces it.
    quoteResults
      .filterNotNull()
      .transformLatest { QuoteFlatMapTask(this@IxtaTorViewModel).invoke(this, it) }
      .filterNotNull()
      .onEach(UpdateButtonStateCollector(this, null) as suspend (Any) -> Unit)
      .retryWhen { cause, _ -> cause is IOException }
      .catch { error -> handleQuotePollingError(this, error) }
      .launchIn(viewModelScope)
  }

  /**
   * Pairs the slippage setting with the current quote. combine emits only after both sources have
   * a value, and pairs whose quote is null produce nothing.
   */
  val slippage =
    swapSettingsRepository
      .slippage
      .combine(quoteResults, UpdateSlippageItemFunction(3, null) as suspend (GasSettingsMode, QuoteState?) -> Pair<GasSettingsMode, QuoteState?>)
      .transformLatest { (newSlippage, newQuote) ->
        if (newQuote != null) collectSlippageQuotes(this@IxtaTorViewModel, newSlippage, newQuote)
      }
      .flowOn(Dispatchers.IO)
      .asLiveData()

  /**
   * Cold flow, so nothing is requested until it is collected. An IOException resubscribes to
   * getQuotes with no attempt limit, and other errors reach the collector.
   */
  fun fetchQuotes(quoteQueryData: QuoteQueryData, network: NetworkConfig) =
    quoteRepository
      .getQuotes(quoteQueryData, network)
      .retryWhen { cause, _ -> cause is IOException }

  /**
   * The handler runs first. The refresh indicator is then cleared so the screen does not stay
   * refreshing after a polling failure.
   */
  private suspend fun handleQuotePollingError(collector: FlowCollector<*>, t: Throwable) {
    PollingErrorHandler(this)(collector, t)
    isRefreshing.emit(false)
  }

  /**
   * Entry point of the swap action, reached from the sign_for_swap result. If quoteQuery has no
   * target address, or no token is found for it, the swap goes ahead without a risk check.
   */
  suspend fun showTokenWarning() {
    // Cleared first so the unchecked paths below pass no report from an earlier check.
    fusionState = null
    val network = appSettingsRepository.getNetworkConfig()
    val toTokenAddress = quoteQuery?.toTokenAddress
    // Read once here, but only the direct paths use it. After a dialog, requestSwap(null) reads
    // quoteResults again.
    val selectedQuote = quoteResults.value

    if (toTokenAddress == null) {
      requestSwap(selectedQuote)
      return
    }

    val token =
      getTokenByAddressUseCase.queryTokens(
        tokenAddress = toTokenAddress,
        network = network,
      )

    if (token == null) {
      requestSwap(selectedQuote)
      return
    }

    // Stored before branching, so the report also reaches a confirmation screen opened later
    // through onFragmentResult.
    fusionState = swapStatusChecker.checkToken(network.chainId, token.address)
    // Only BENIGN continues directly; MALICIOUS and WARNING show a dialog whose "swap anyway" result
    // comes back through onFragmentResult, and any other status, including null, does nothing.
    when (fusionState?.status) {
      TokenStatus.BENIGN -> requestSwap(selectedQuote)
      TokenStatus.MALICIOUS ->
        showTokenRisk(
          token = token,
          tokenRisk = AnalyticsEvent.TokenRisk.Malicious,
          statusIcon = R.attr.ph_token_warning_sign_circle_fill,
          title = R.string.text_common_confirm_malicious,
          description = R.string.text_swap_malicious_token,
          buttonStyle = R.style.Widget_LanreRex_Button_DangerPrimary,
        )
      TokenStatus.WARNING ->
        showTokenRisk(
          token = token,
          tokenRisk = AnalyticsEvent.TokenRisk.Warning,
          statusIcon = R.attr.ph_token_warning_sign_triangle_fill,
          title = R.string.text_common_confirm_warning,
          description = R.string.text_swap_warning_token,
          buttonStyle = R.style.Widget_LanreRex_Button_Warning,
        )
      else -> Unit
    }
  }

  /**
   * Shows the risk dialog for one token. The request code set here is the key onFragmentResult
   * matches. The alert is tracked before navigating, so the dialog opens even when tracking
   * returns early.
   */
  private suspend fun showTokenRisk(
    token: TokenModel,
    tokenRisk: AnalyticsEvent.TokenRisk,
    @AttrRes statusIcon: Int,
    @StringRes title: Int,
    @StringRes description: Int,
    @StyleRes buttonStyle: Int,
  ) {
    val cell =
      AddressCell(
        address = token.address,
        image = CellImage(tokenImage = TokenImage(token.imageUrl, token.address, token.code)),
        name = token.name,
      )
    val showcaseInfo =
      ShowcaseInfoMessage(
        mainIcon = statusIcon,
        title = application.getString(title),
        description = application.getString(description),
        list = listOf(cell),
        clickButtonsRequestCode = "request_token_warning",
        mainButton =
          ShowcaseInfoMessage.ShowcaseButton(
            title = application.getString(R.string.action_swap_anyway),
            style = buttonStyle,
          ),
      )
    trackValidationAlertShown(tokenRisk)
    navigate(swapMessageFactory.createShowcaseInfo(showcaseInfo))
  }

  /**
   * A fusion quote opens the fusion confirmation only when buttonState holds a preview. A classic
   * quote goes through the gas check in navigateToSwapConfirm. Any other QuoteState type opens
   * nothing.
   */
  private suspend fun requestSwap(quote: QuoteState?) {
    // Without an explicit quote, the currently selected one is used
    val selectedQuote = quote ?: quoteResults.firstOrNull() ?: return
    // Called before any navigation, including on paths that then open nothing.
    analyticsCollector()
    when (selectedQuote) {
      is FusionQuoteItem -> {
        val swapPreview = buttonState.value?.swapPreview
        if (swapPreview != null) {
          navigate(
            swapMessageFactory.createSwapConfirmFusionScreen(
              selectedQuote.queryData,
              swapPreview.isConfirmRequired,
              fusionState,
            ),
          )
        }
      }
      is ClassicQuoteItem -> {
        navigateToSwapConfirm(selectedQuote)
      }
    }
  }

  /**
   * Confirms a classic quote only when the gas check passes. Otherwise the not-enough-gas message
   * opens and no click event is tracked.
   */
  private suspend fun navigateToSwapConfirm(quote: ClassicQuoteItem) {
    val buttonState = buttonState.value ?: return
    val swapPreview = buttonState.swapPreview ?: return
    // Whatever its name, this holds the estimated swap gas limit for the current network as a
    // string. It is passed both to the gas check and to the confirmation screen.
    val networkSymbol =
      NetworkConfig.estimateGasLimit(appSettingsRepository.getNetworkConfig(), GasEstimateTarget.SWAP).toPlainString()
    val isConfirmRequired = swapPreview.isConfirmRequired
    val isSwapAvailable =
      signingRepository(
        GasScope.SWAP,
        quote.queryData.amount,
        networkSymbol,
        quote.queryData.fromTokenAddress,
      )

    if (!isSwapAvailable) {
      navigate(swapMessageFactory.createShowcaseInfo(NotEnoughGasMessages.buildNotEnoughGasMessage(application)))
    } else {
      navigate(
        swapMessageFactory.createSwapConfirmScreen(quote.queryData, isConfirmRequired, fusionState, networkSymbol),
      )
      analytics.track(
        AnalyticsEvent.SwapClickedEvent(
          sourceScreenName = AnalyticsEvent.Screen.Swap,
        ),
      )
    }
  }

  /**
   * Tracks the outcome of the risk dialog. The risk level comes from matching the report's status
   * name to a TokenRisk name, ignoring case: status MALICIOUS gives Malicious. A null report, or a
   * status with no same-named entry, gives Unverified. No event is sent if quoteQuery or either
   * token is missing.
   */
  private suspend fun trackSwapResult() {
    val status = fusionState?.status
    val tokenRisk =
      AnalyticsEvent.TokenRisk.entries.firstOrNull { it.name.equals(status?.name, ignoreCase = true) }
        ?: AnalyticsEvent.TokenRisk.Unverified
    val query = quoteQuery ?: return
    val fromToken = getTokenByAddressUseCase.queryTokens(null, query.fromTokenAddress) ?: return
    val toToken = getTokenByAddressUseCase.queryTokens(null, query.toTokenAddress) ?: return
    val network = appSettingsRepository.getNetworkConfig()
    val sourceRouter = ""
    analytics.track(
      AnalyticsEvent.SwapResultEvent(
        fromToken = fromToken.name,
        toToken = toToken.name,
        chainId = network.chainId,
        networkName = network.name,
        sourceRouter = sourceRouter,
        tokenRisk = tokenRisk,
      ),
    )
  }

  /**
   * Uses the same lookups and early returns as trackSwapResult, but showTokenRisk passes the risk
   * level in instead of it being read from fusionState.
   */
  private suspend fun trackValidationAlertShown(tokenRisk: AnalyticsEvent.TokenRisk) {
    val query = quoteQuery ?: return
    val fromToken = getTokenByAddressUseCase.queryTokens(null, query.fromTokenAddress) ?: return
    val toToken = getTokenByAddressUseCase.queryTokens(null, query.toTokenAddress) ?: return
    val network = appSettingsRepository.getNetworkConfig()
    val sourceRouter = ""
    analytics.track(
      AnalyticsEvent.ValidationAlertEvent(
        fromToken = fromToken.name,
        toToken = toToken.name,
        chainId = network.chainId,
        networkName = network.name,
        sourceRouter = sourceRouter,
        tokenRisk = tokenRisk,
      ),
    )
  }

  override fun onPreCreate() {
    analytics.track(AnalyticsEvent.SwapScreenOpened)
  }

  override fun onPostCreate() {
    swapAlroNixCellsCache.clear()
  }

  /**
   * Request keys not listed here are ignored.
   */
  override fun onFragmentResult(requestKey: String, result: Bundle) {
    when (requestKey) {
      "us_agreement_request" -> {
        // The terms are accepted: the swap's location message is signed next ("sign_for_swap").
        swapSettingsRepository.acceptSwapAgreement()
        navigate(swapMessageFactory.createEmptyScreen())
      }
      "request_token_warning" -> {
        // Only the main "swap anyway" button continues. Any other result leaves the swap
        // unrequested.
        if (result.getString("button_clicked") != "main_button_result") return
        launchJob {
          trackSwapResult()
          // The swap request runs after trackSwapResult and a 500 ms pause. It passes null, so the
          // quote is read from quoteResults at that moment, and fusionState still holds the
          // checked report for the confirmation screen.
          delay(500)
          requestSwap(null)
        }
      }
      "request_fusion_info" -> {
        // The help page opens only for the additional button; other results do nothing.
        if (result.getString("button_clicked") != "additional_button_result") return
        BrowserLauncher.openUrl(application, url = "https://help.example/articles/fusion-overview")
      }
      "sign_for_swap" -> {
        // analyticsCollector runs here, and again inside requestSwap if the check lets the swap
        // proceed.
        analyticsCollector()
        launchJob { showTokenWarning() }
      }
      else -> {
      }
    }
  }
}

package fusion.confirmation

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import app.base.BaseViewModel
import app.common.ext.MathPrecision
import app.common.ext.dividePrecise
import app.common.ext.resolveThemeColor
import app.common.ext.toBigDecimalScaled
import app.numberformat.NumberFormatter
import app.quote.FusionQuoteItem
import app.quote.SwapState
import app.settings3.AppSettingsRepository
import app.settings3.AssetsSettingsRepository
import app.swap.PermitUseCaseImpl
import app.swap.api.FusionQuoteUseCaseImpl
import app.swap.api.QuoteRepository
import app.swap.api.SwapRequestApi
import app.tokenlist.GetTokenUsdPriceUseCase
import app.tokenlist.TokenQuery
import app.util4.KronosHolder
import app.util4.PriceImpact
import io.lanrerex.android.R
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.data.model.Image
import io.lanrerex.android.feature.swap.impl.confirmation.SwapConfirmArgs
import io.lanrerex.android.analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import navigation.ConfirmationScreenFactory
import screens.ConfirmationScreenFactoryImpl
import tokens.flows.GetTokenUsdPriceUseCaseImpl
import ui.address.CellImage
import ui.cells.AddressFullCell
import ui.cells.ChipItem
import ui.cells.DangerStatusMessageCell
import ui.cells.NetworkDotItem
import ui.cells.RabbitHoleItem
import ui.cells.StatusMessageCell
import ui.cells.TextListItem
import ui.cells.TitleItem
import ui.cells.TokenValueCell
import wallets.WalletsRepository
import java.math.BigDecimal
import java.math.MathContext

internal class FusionConfirmationViewModel(
    val application: Application,
    private val appSettingsRepository: AppSettingsRepository,
    private val assetsSettingsRepository: AssetsSettingsRepository,
    private val getTokenUseCase: TokenQuery,
    fusionQuoteUseCase: FusionQuoteUseCaseImpl,
    private val requestFusionSwapUseCase: SwapRequestApi,
    tokenUsdPriceUseCase: GetTokenUsdPriceUseCaseImpl,
    permitUseCase: PermitUseCaseImpl,
    private val analytics: AnalyticsTracker,
    private val walletsRepository: WalletsRepository,
    private val savedStateHandle: SavedStateHandle,
    resourcesProvider: ConfirmationScreenFactoryImpl,
) : BaseViewModel() {


    private val fusionQuoteUseCase: QuoteRepository = fusionQuoteUseCase

    private val tokenUsdPriceUseCase: GetTokenUsdPriceUseCase = tokenUsdPriceUseCase

    private val permitUseCase: PermitUseCaseImpl = permitUseCase

    private val resourcesProvider: ConfirmationScreenFactory = resourcesProvider

    /**
     * The screen cannot work without its arguments, so a missing "args" entry fails construction
     * at once rather than later on first use.
     */
    private val args: SwapConfirmArgs =
        savedStateHandle.get<SwapConfirmArgs>("args") ?: throw RuntimeException("no arguments is passed")
    private val quote = args.quote
    private val isEip2612 = args.isEip2612


    private val warningState = MutableLiveData(SwapState.NO_WARNING)

    private val backgroundColor =
        application.resolveThemeColor(R.attr.bg_main)

    private val savedArgsState = MutableLiveData<WalletAddressDeriver>()
    val stateFlow = savedArgsState.map(StateFlowMapper(this))

    private var fromToken: TokenModel? = null
    private var toToken: TokenModel? = null


    private val exceptionHandler =
        SwapExceptionHandler(CoroutineExceptionHandler.Key, this@FusionConfirmationViewModel)

    init {
        launchJob(loader = FusionTokenLoader(this))
    }

    override fun hasNetworkState(): Boolean {
        navigateBack()
        return true
    }

    private var refreshJob: Job? = null
    private var confirmJob: Job? = null

    fun startRefresh() {
        // A refresh is skipped while a confirmation is running, so a new estimate cannot replace
        // the quote being confirmed.
        if (confirmJob?.isActive == true) return

        refreshJob = launchJob(
            exceptionHandler = exceptionHandler,
            loader = EstimateSwapJob(this@FusionConfirmationViewModel)
        ).also {
            // Inside also, refreshJob still holds the previous job, so the old refresh is
            // cancelled and only the newly launched one stays running.
            refreshJob?.cancel()
        }
    }


    /**
     * check and reset permit
     */
    private suspend fun checkPermit(): String? {
        val permit = savedStateHandle.get<String>("permit")
        val permitTimestamp = savedStateHandle.get<Long>("permit_time")

        // A new permit is built only when isDeadlineValid returns true for the stored permit and
        // time; otherwise the stored value is returned unchanged.
        if (permitUseCase.isDeadlineValid(permit, permitTimestamp)) {
            val permitData = permitUseCase.invoke(
                tokenAddress = quote.fromTokenAddress,
                network = appSettingsRepository.getNetworkConfig(),
                owner = getWalletAddress(),
                amount = quote.amount.unscaledValue(),
                isFeatureEnabled = isEip2612,
            )
            savedStateHandle["permit"] = permitData

            // The time is stored in seconds, for example 1700000000123 ms becomes 1700000000, and
            // it is read back as "permit_time" on the next check.
            savedStateHandle["permit_time"] =
                KronosHolder.kronosClock.getCurrentTimeMs() / 1000
        }
        // The value is read back from the handle, so it may be null when no permit was ever
        // stored.
        return savedStateHandle.get("permit")
    }

    private suspend fun fillItems(fusionQuote: FusionQuoteItem?): List<Any> {
        val fromToken = fromToken

        val toToken = toToken

        val list = ArrayList<Any>()

        list.add(
            TitleItem(
                application.getString(R.string.title_tokens_swap),
            )
        )

        val appNetworkSettings = appSettingsRepository.getNetworkConfig()
        list.add(NetworkDotItem(appNetworkSettings))

        // add riskify threat count only warning or danger states
        val riskifyMessage = application.resources.getQuantityString(
            R.plurals.text_comfirn_threat_count,
            args.reasons.count(),
            args.reasons.count()
        )
        val actionButton = StatusMessageCell.StatusAction(
            type = 1,
            actionText = application.getString(R.string.action_show)
        )

        // The threat cell is added only when the status is WARNING or DANGER and at least one
        // reason exists.
        when (args.tokenStatus) {
            TokenStatus.WARNING -> DangerStatusMessageCell(
                message = riskifyMessage,
                actionButton = actionButton
            )

            TokenStatus.DANGER -> TextListItem(
                text = riskifyMessage,
                actionButton = actionButton
            )

            else -> null
        }?.also { cell ->
            if (args.reasons.isNotEmpty()) { // show only warning > 0
                list.add(cell)
            }
        }

        var itemsToBeAdded: ArrayList<Any>? = null

        // Without both tokens no amounts can be scaled, so the token pair, price impact and chips
        // are all left out.
        if (fromToken == null || toToken == null) {
            // do nothing
        } else {

            // The raw amount is in smallest units; 1500000 with 6 decimals becomes 1.5.
            val fromAmount = quote.amount
                .movePointLeft(fromToken.decimals)

            val currentQuote = fusionQuote?.rawFusionQuote
            val toAmountGross = currentQuote?.toTokenAmount
                ?.toBigDecimalScaled(toToken.decimals)

            val priceImpact =
                if (fusionQuote == null || currentQuote == null || toAmountGross == null) {
                    null
                } else {
                    // An impact supplied by the quote wins; otherwise it is computed from both
                    // sides in app currency, and stays null when either price is unknown.
                    currentQuote.priceImpact?.toBigDecimal() ?: run {

                        fromToken.priceInAppCurrency?.let { fromTokenAppCurrency ->
                            toToken.priceInAppCurrency?.let { toTokenAppCurrency ->
                                val toAmountFiat = toAmountGross.multiply(toTokenAppCurrency)
                                val fromAmountFiat = fromAmount.multiply(fromTokenAppCurrency)

                                PriceImpact.calculatePriceImpact(
                                    fromAmountFiat,
                                    toAmountFiat
                                )
                            }
                        }
                    }
                }

            val fromTokenValCell = toTokenValueCell(fromToken, fromAmount, null)
            val toTokenValCell = toTokenValueCell(toToken, toAmountGross, priceImpact)

            itemsToBeAdded = arrayListOf()
            itemsToBeAdded.add(
                RabbitHoleItem(
                    null,
                    fromToken = fromTokenValCell,
                    toToken = toTokenValCell,
                    attrBackgroundColor = R.attr.bg_2ry
                ).apply {
                    isChevronDown = true
                    isEnabled = true
                }
            )

            // The fiat loader and the impact warning run only when an impact value exists.
            if (priceImpact != null) {

                launchJob(loader = FiatPriceLoader(
                    quote = fusionQuote,
                    delegate = this@FusionConfirmationViewModel,
                    priceImpact = priceImpact,
                ))

                PriceImpact.priceImpactWarning(application, priceImpact)?.let { cell ->
                    itemsToBeAdded.add(cell)
                }
            }
        }

        // The wallet cell follows the token rows, and is dropped when no wallet is selected or
        // found.
        itemsToBeAdded?.also(list::addAll)
        getWalletCell()?.also(list::add)

        val buyPriceChips: List<Any> =
            if (fromToken == null || toToken == null) emptyList()
            else arrayListOf<Any>().apply {
                val buy = fusionQuote?.rawFusionQuote?.fromTokenAmount

                val buyMin = buy?.toBigDecimalScaled(fromToken.decimals)

                // The price chips stay empty while no quote amount is known; fusionQuote is
                // non-null here because buyMin comes from it.
                val sellEstFiatPriceFormatted = buyMin?.let {
                    val sellEstFiatPrice =
                        it.dividePrecise(fusionQuote!!.sellFiat, MathContext.DECIMAL64)
                    NumberFormatter.formatWithSuffix(
                        sellEstFiatPrice,
                        MathPrecision.PRECISE,
                        fromToken.code,
                        4
                    )
                }
                val sellMinFiatPriceFormatted = buyMin?.let {
                    val sellMinFiatPrice = it.dividePrecise(
                        fusionQuote!!.buyFiat,
                        MathContext.DECIMAL64,
                    )
                    NumberFormatter.formatWithSuffix(
                        sellMinFiatPrice,
                        MathPrecision.PRECISE,
                        fromToken.code,
                        4
                    )
                }

                add(
                    ChipItem(
                        text = application.getString(
                            R.string.title_swap_fusion_token_buy_price_est_new,
                            toToken.code,
                        ),
                        textBottom = sellEstFiatPriceFormatted,
                        attrBackgroundColor = R.attr.bg_main,
                    )
                )
                add(
                    ChipItem(
                        text = application.getString(
                            R.string.title_swap_fusion_token_buy_price_min_new,
                            toToken.code,
                        ),
                        textBottom = sellMinFiatPriceFormatted,
                        icon = Image.ofDrawableResAndTint(
                            R.drawable.ic_info_24,
                            application.resolveThemeColor(R.attr.text_icons_gray_500),

                        ),
                        textBottomVariant = 0,
                        attrBackgroundColor = R.attr.bg_main,
                    )
                )

            }
        list.addAll(buyPriceChips)

        list.add(
            ChipItem(
                text = application.getString(R.string.title_swap_fusion_network_fee),
                textBottom = "%s0".format(appSettingsRepository.currency.symbol),
                textBottomVariant = 5,
                attrBackgroundColor = R.attr.bg_main,
            )
        )


        return list
    }

    private fun toTokenValueCell(
        token: TokenModel,
        amount: BigDecimal?,
        priceImpact: BigDecimal?,
    ): TokenValueCell {
        // A null amount means the quote is still loading: the fiat text is left empty and the cell
        // shows a loader.
        val tokenFiat = if (amount == null) {
            ""
        } else {
            val amountFiat = amount.multiply(token.priceInAppCurrency)
            NumberFormatter.formatAbbreviated(
                value = amountFiat,
                precision = MathPrecision.MIDDLE,
                appCurrency = appSettingsRepository.currency.symbol
            ).withTildePrefix().let {
                if (priceImpact == null) {
                    it
                } else {
                    // With an impact, the impact text is merged into the fiat text.
                    PriceImpact.formatPriceImpact(application, priceImpact, it)
                }
            }
        }
        return TokenValueCell(
            icon = Image.ofUrl(token.imageUrl),
            name = token.name,
            code = token.code,
            address = token.address,
            amount = TokenValueCell.ReadOnlyAmounts(
                value = if (amount == null) ""
                else NumberFormatter.formatWithSuffix(
                    value = amount,
                    precision = MathPrecision.MIDDLE,
                    suffix = null,
                    minimumFractionDigits = 6
                ).orEmpty(),
                price = tokenFiat
            ),
            isAmountLoader = amount == null
        )
    }


    private fun getWalletAddress(): String {
        // Callers need an address to build the permit, so a missing wallet fails the job instead
        // of sending an empty address.
        return appSettingsRepository.selectedWalletAddress() ?: throw RuntimeException("Wallet address is null")
    }

    private suspend fun getWalletCell(): AddressFullCell? {
        val accountAddress = appSettingsRepository.selectedWalletAddress() ?: return null
        val accountData = walletsRepository.getWallet(accountAddress) ?: return null
        return AddressFullCell(
            title = application.getString(R.string.confirm_item_wallet),
            text = accountData.name,
            address = accountAddress,
            coverImage = CellImage(
                showCover = true,
            ),
            isWatchOnly = accountData.isPublicOnly,
            isSelected = false,
            showChevron = false,
            gradientColorStart = accountData.cover.startColor,
            gradientColorEnd = accountData.cover.endColor,
            backgroundColorResId = backgroundColor,
        )
    }

    fun showPassConfirmation() {

        navigate(
            resourcesProvider.createInfoScreen(
                requestKey = CONFIRM_KEY,
                title = application.getString(R.string.title_pass_confirmation),
                message = application.getString(R.string.action_biometric_confirmation)
            )
        )
    }

    override fun onConfirmResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            CONFIRM_KEY -> {
                // The refresh is stopped before the swap starts, so no new quote lands during
                // confirmation.
                refreshJob?.cancel()

                confirmJob = launchJob(
                    exceptionHandler = exceptionHandler,
                    loader = OnSwapConfirmedContinuation(
                        this@FusionConfirmationViewModel
                    ),
                )
            }
        }
    }

    companion object {
        /**
         * This key ties the info screen result back to onConfirmResult; other keys are ignored.
         */
        private const val CONFIRM_KEY = "fusion_confirm"
    }
}

/*
 * Drives a swap confirmation screen: it reads the confirmation arguments from the saved state,
 * starts token loading on creation and turns a fusion quote into an ordered list of display cells.
 * Estimation runs in refreshJob, and confirmation runs in confirmJob once the confirm screen
 * returns a result under CONFIRM_KEY. An active confirmJob blocks new estimations, and confirming
 * cancels any pending refresh. The permit and its creation time are cached in the
 * SavedStateHandle, so they outlive process recreation. Estimation and confirmation jobs share one
 * exception handler.
 */
package fusion.confirmation

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.switchMap
import app.base.BaseViewModel
import app.common.ext.MathPrecision
import app.common.ext.divideSafely
import app.common.ext.resolveThemeColor
import app.common.ext.toBigDecimalScaled
import app.numberformat.NumberFormatter
import app.numberformat.NumberFormatter.withTildePrefix
import app.scan.result.TokenStatus
import app.quote.FusionQuoteItem
import app.quote.SwapState
import app.settings3.AppSettingsRepository
import app.settings3.AssetsSettingsRepository
import app.swap.PermitUseCaseImpl
import app.swap.api.FusionQuoteUseCaseImpl
import app.swap.api.FusionSwapRequestUseCaseImpl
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.di2.SwapScreenFactory
import tokens.flows.GetTokenUsdPriceUseCaseImpl
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import ui.address.CellImage
import ui.cells.AddressFullCell
import ui.cells.ChipItem
import ui.cells.DangerStatusMessageCell
import ui.cells.NetworkDotItem
import ui.cells.RabbitHoleItem
import ui.cells.H3TextCell
import ui.cells.StatusMessageCell
import ui.cells.TokenValueCell
import ui.cells.WarningStatusMessageCell
import wallets.WalletsRepository
import java.math.BigDecimal
import java.math.MathContext

internal class FusionConfirmationViewModel(
    val application: Application,
    val appSettingsRepository: AppSettingsRepository,
    val assetsSettingsRepository: AssetsSettingsRepository,
    val getTokenUseCase: TokenQuery,
    fusionQuoteUseCase: FusionQuoteUseCaseImpl,
    val requestFusionSwapUseCase: FusionSwapRequestUseCaseImpl,
    tokenUsdPriceUseCase: GetTokenUsdPriceUseCaseImpl,
    permitUseCase: PermitUseCaseImpl,
    val analytics: AnalyticsTracker,
    val walletsRepository: WalletsRepository,
    val savedStateHandle: SavedStateHandle,
    resourcesProvider: SwapScreenFactory,
) : BaseViewModel() {


    val fusionQuoteUseCase: FusionQuoteUseCaseImpl = fusionQuoteUseCase

    /**
     * Exposed as the GetTokenUsdPriceUseCase interface type, not as the implementation passed in.
     */
    val tokenUsdPriceUseCase: GetTokenUsdPriceUseCase = tokenUsdPriceUseCase

    private val permitUseCase: PermitUseCaseImpl = permitUseCase

    val resourcesProvider: SwapScreenFactory = resourcesProvider

    /**
     * Construction fails with a RuntimeException when there is no "args" entry in the saved state,
     * so the screen must be opened with SwapConfirmArgs.
     */
    val args: SwapConfirmArgs =
        savedStateHandle.get<SwapConfirmArgs>("args") ?: throw RuntimeException("no arguments is passed")
    /**
     * Read once at construction; checkPermit uses its source token address and raw amount, and
     * fillItems scales its amount.
     */
    val quote = args.quote
    private val isEip2612 = args.isEip2612


    val warningState = MutableLiveData(SwapState.NO_WARNING)

    /**
     * Resolved once from the theme and reused as the wallet cell background.
     */
    private val backgroundColor =
        application.resolveThemeColor(R.attr.bg_main)

    val savedArgsState = MutableLiveData<ConfirmationState>()
    /**
     * Each ConfirmationState posted to savedArgsState swaps the observed source for the LiveData
     * that StateFlowMapper builds from it, dropping the previous source.
     */
    val stateFlow = savedArgsState.switchMap(StateFlowMapper(this))

    /**
     * Null until assigned. fillItems copies both into locals and leaves out the token pair row and
     * the price chips while either is null.
     */
    var fromToken: TokenModel? = null
    var toToken: TokenModel? = null


    /**
     * Shared by the estimate and confirm jobs, so both report failures through the same handler.
     */
    private val exceptionHandler =
        SwapExceptionHandler(CoroutineExceptionHandler.Key, this@FusionConfirmationViewModel)

    /**
     * Token loading starts as soon as the view model exists and runs without the exception handler
     * used for estimation.
     */
    init {
        launchJob { FusionTokenLoader(this@FusionConfirmationViewModel).loadTokens() }
    }

    /**
     * Navigates back on every call and then reports true.
     */
    override fun hasNetworkState(): Boolean {
        navigateBack()
        return true
    }

    /**
     * refreshJob holds the latest estimation, and confirmJob holds the confirmation, which
     * estimateSwap checks before starting.
     */
    private var refreshJob: Job? = null
    var confirmJob: Job? = null

    fun estimateSwap() {
        if (confirmJob?.isActive == true) return

        // The also block runs before the assignment, so refreshJob still points to the previous
        // estimation and only that one is cancelled; the new job is stored afterwards.
        refreshJob = launchJob(
            Dispatchers.Main,
            handler = exceptionHandler,
        ) { FusionSwapEstimator(this@FusionConfirmationViewModel).estimateSwap() }.also {
            refreshJob?.cancel()
        }
    }


    /**
     * check and reset permit
     */
    suspend fun checkPermit(): String? {
        // The permit string and its creation time in seconds are kept in the saved state handle
        // between calls.
        val permit = savedStateHandle.get<String>("permit")
        val permitTimestamp = savedStateHandle.get<Long>("permit_time")

        // When isDeadlineValid returns true, a new permit is built for the quote's source token,
        // the current wallet and the raw unscaled amount. It is stored with the current Kronos
        // time divided by 1000, which is seconds; otherwise the stored values stay as they are.
        if (permitUseCase.isDeadlineValid(permit, permitTimestamp)) {
            val permitData = permitUseCase.invoke(
                tokenAddress = quote.fromTokenAddress,
                network = appSettingsRepository.getNetworkConfig(),
                owner = getWalletAddress(),
                amount = quote.amount.unscaledValue(),
                isFeatureEnabled = isEip2612,
            )
            savedStateHandle["permit"] = permitData

            savedStateHandle["permit_time"] =
                KronosHolder.kronosClock.getCurrentTimeMs() / 1000
        }
        // Returns the permit stored at this point, which is the new one, an older one, or null if
        // none was ever stored.
        return savedStateHandle.get("permit")
    }

    /**
     * Builds the list in a fixed order: heading, network dot, optional risk cell, token pair with
     * an optional price impact warning, wallet, two price chips, then the network fee chip.
     */
    suspend fun fillItems(fusionQuote: FusionQuoteItem?): MutableList<Any> {
        // Copying the mutable fields into locals lets the compiler smart-cast them after the null
        // checks below.
        val fromToken = fromToken

        val toToken = toToken

        val list = ArrayList<Any>()

        list.add(
            H3TextCell(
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
        val actionButton = StatusMessageCell.Button(
            id = 1,
            bottomText = application.getString(R.string.action_show)
        )

        // Only WARNING and MALICIOUS produce a cell, and it is added only when there is at least
        // one reason, so a WARNING status with an empty reasons list adds nothing.
        when (args.tokenStatus) {
            TokenStatus.WARNING -> WarningStatusMessageCell(riskifyMessage, actionButton)

            TokenStatus.MALICIOUS -> DangerStatusMessageCell(riskifyMessage, actionButton)

            else -> null
        }?.also { cell ->
            if (args.reasons.isNotEmpty()) { // show only warning > 0
                list.add(cell)
            }
        }

        var itemsToBeAdded: ArrayList<Any>? = null

        // Without both tokens, itemsToBeAdded stays null and nothing from this block reaches the
        // list.
        if (fromToken == null || toToken == null) {
            // do nothing
        } else {

            // The raw integer amount is shifted by the token's decimals, so 1500000 with 6
            // decimals gives 1.5.
            val fromAmount = quote.amount
                .movePointLeft(fromToken.decimals)

            val currentQuote = fusionQuote?.rawFusionQuote
            val toAmountGross = currentQuote?.toTokenAmount
                ?.toBigDecimalScaled(toToken.decimals)

            // Price impact needs a quote and a gross output amount. The quote's own priceImpact is
            // used when present; otherwise it is computed from the fiat values of both sides. It
            // stays null if either token has no app-currency price.
            val priceImpact =
                if (fusionQuote == null || currentQuote == null || toAmountGross == null) {
                    null
                } else {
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

            // Only the output cell carries the price impact, and a null toAmountGross makes that
            // cell shimmer.
            val fromTokenValCell = toTokenValueCell(fromToken, fromAmount, null)
            val toTokenValCell = toTokenValueCell(toToken, toAmountGross, priceImpact)

            itemsToBeAdded = arrayListOf()
            itemsToBeAdded.add(
                RabbitHoleItem(
                    "",
                    fromTokenValCell,
                    toTokenValCell,
                    R.attr.bg_2ry,
                    roundedTop = true,
                    roundedBottom = true
                )
            )

            // With a price impact, a main-thread job runs TokenPairCellContinuation on it, and a
            // warning cell is appended whenever priceImpactWarning returns one for this value.
            if (priceImpact != null) {

                launchJob(Dispatchers.Main) {
                    suspendCoroutineUninterceptedOrReturn { TokenPairCellContinuation(fusionQuote, this@FusionConfirmationViewModel, priceImpact, null).invoke(this, it) }
                }

                PriceImpact.priceImpactWarning(application, priceImpact)?.let { cell ->
                    itemsToBeAdded.add(cell)
                }
            }
        }

        itemsToBeAdded?.also(list::addAll)
        // The wallet cell is skipped when no wallet address is set or when the wallet repository
        // has no entry for it.
        getWalletCell()?.also(list::add)

        val buyPriceChips: List<Any> =
            if (fromToken == null || toToken == null) emptyList()
            else arrayListOf<Any>().apply {
                val buy = fusionQuote?.rawFusionQuote?.fromTokenAmount

                // buyMin is non-null only when fusionQuote is, so the !! calls below cannot hit a
                // null quote. The source amount is divided by the sell and buy fiat values to give
                // the estimated and minimum prices, each formatted with the source token code.
                val buyMin = buy?.toBigDecimalScaled(fromToken.decimals)

                val sellEstFiatPriceFormatted = buyMin?.let {
                    val sellEstFiatPrice =
                        it.divideSafely(fusionQuote!!.sellFiat, MathContext.DECIMAL64)
                    NumberFormatter.formatWithSuffix(
                        sellEstFiatPrice,
                        MathPrecision.PRECISE,
                        fromToken.code,
                    )
                }
                val sellMinFiatPriceFormatted = buyMin?.let {
                    val sellMinFiatPrice = it.divideSafely(
                        fusionQuote!!.buyFiat,
                        MathContext.DECIMAL64,
                    )
                    NumberFormatter.formatWithSuffix(
                        sellMinFiatPrice,
                        MathPrecision.PRECISE,
                        fromToken.code,
                    )
                }

                // Both chips are added even when their values are null, for example when no quote
                // has arrived yet.
                add(
                    ChipItem(
                        keyText = application.getString(
                            R.string.title_swap_fusion_token_buy_price_est_new,
                            toToken.code,
                        ),
                        valueText = sellEstFiatPriceFormatted,
                        bkgAttrColor = R.attr.bg_main,
                    )
                )
                add(
                    ChipItem(
                        keyText = application.getString(
                            R.string.title_swap_fusion_token_buy_price_min_new,
                            toToken.code,
                        ),
                        valueText = sellMinFiatPriceFormatted,
                        keyImageEnd = Image.ofDrawableResAndTint(
                            R.drawable.ic_info_24,
                            application.resolveThemeColor(R.attr.text_icons_gray_500),

                        ),
                        bkgAttrColor = R.attr.bg_main,
                    )
                )

            }
        list.addAll(buyPriceChips)

        // The network fee is always shown as zero: the currency symbol is placed before a literal
        // 0, so the symbol "€" yields "€0".
        list.add(
            ChipItem(
                keyText = application.getString(R.string.title_swap_fusion_network_fee),
                valueText = "%s0".format(NumberFormatter.currencySymbol(appSettingsRepository.currencyFlow.value.code)),
                bkgAttrColor = R.attr.bg_main,
            )
        )


        return list
    }

    /**
     * A null amount gives empty amount and fiat texts and sets shimmerAllFields, so the cell is
     * drawn as loading.
     */
    private fun toTokenValueCell(
        token: TokenModel,
        amount: BigDecimal?,
        priceImpact: BigDecimal?,
    ): TokenValueCell {
        val tokenFiat = if (amount == null) {
            ""
        } else {
            // The fiat value gets a tilde prefix, and when a price impact is given it is passed
            // with that text to formatPriceImpact.
            val amountFiat = amount.multiply(token.priceInAppCurrency)
            withTildePrefix(NumberFormatter.formatAbbreviated(
                amountFiat,
                MathPrecision.MIDDLE,
                appSettingsRepository.currencyFlow.value.code
            )).let {
                if (priceImpact == null) {
                    it
                } else {
                    PriceImpact.formatPriceImpact(application, priceImpact, it)
                }
            }
        }
        return TokenValueCell(
            token.address,
            token.code,
            image = Image.ofUrls(token.imageUrl, null),
            amounts = TokenValueCell.ReadOnlyAmounts(
                if (amount == null) ""
                else NumberFormatter.formatWithSuffix(
                    amount,
                    MathPrecision.MIDDLE,
                    null,
                ),
                tokenFiat
            ),
            name = token.name,
            shimmerAllFields = amount == null
        )
    }


    /**
     * Throws instead of returning null, so checkPermit fails when no wallet is selected.
     */
    fun getWalletAddress(): String {
        return appSettingsRepository.walletAddress() ?: throw RuntimeException("Wallet address is null")
    }

    private suspend fun getWalletCell(): AddressFullCell? {
        val accountAddress = appSettingsRepository.walletAddress() ?: return null
        val accountData = walletsRepository.getWallet(accountAddress) ?: return null
        return AddressFullCell(
            title = application.getString(R.string.confirm_item_wallet),
            name = accountData.name,
            address = accountAddress,
            image = CellImage(walletCover = accountData.cover),
            isReadOnlyBadgeOnAvatar = accountData.isPublicOnly,
            backgroundColor = backgroundColor,
        )
    }

    /**
     * Opens an info screen registered under CONFIRM_KEY; its result comes back through
     * onFragmentResult.
     */
    fun onConfirmClicked() {

        navigate(
            resourcesProvider.createInfoScreen(
                CONFIRM_KEY,
                application.getString(R.string.title_pass_confirmation),
                application.getString(R.string.action_biometric_confirmation)
            )
        )
    }

    /**
     * Results with other keys are ignored. For CONFIRM_KEY the pending estimation is cancelled
     * before onSwapConfirmed starts, and the new job is kept in confirmJob, so estimateSwap does
     * nothing while it runs.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            CONFIRM_KEY -> {
                refreshJob?.cancel()

                confirmJob = launchJob(
                    Dispatchers.Main,
                    handler = exceptionHandler,
                ) { onSwapConfirmed() }
            }
        }
    }

    companion object {
        private const val CONFIRM_KEY = "fusion_confirm"
    }
}

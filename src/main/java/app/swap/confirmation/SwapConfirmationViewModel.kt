/*
 * Backs the swap confirmation screen and builds its rows from the quote passed in saved state, the
 * selected tokens and the latest swap. The tokens load first. After that, every slippage setting
 * and every swap-scope gas fee triggers requestSwap, which replaces any running estimate job
 * unless a submission is in progress. fillItems turns the current swap into the row list, and its
 * shown reads use lastSwap, selectedTokens, nonce and rabbitHoleEnabled. Fragment results drive
 * the rest: the PIN result under "swap_confirm" starts the submission, a gas sheet pick changes
 * the selected fee, and the info sheet can open a help page.
 */
package app.swap.confirmation

import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.data.fusion.api.model.QuoteQueryData
import io.lanrerex.android.data.model.Image
import io.lanrerex.android.data.remote.response.swap.RawSwap
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.feature.swap.impl.confirmation.SwapConfirmArgs

import app.network.NetworkConfig
import app.transactions.TokenBalancesRepository
import app.balances.TokenBalancesRepositoryImpl
import ui.nonce.NonceViewModelBase
import web3.TxAction
import app.util4.CoroutineScopes
import app.util4.BrowserLauncher
import app.util4.PriceImpact
import app.util4.KronosHolder
import app.common.ext.MathPrecision
import app.common.ext.divideSafely
import app.common.ext.toBigDecimalScaled
import app.common.ext.resolveThemeColor
import app.diff.FeeItem
import app.gas3.SelectedGasPriceUseCaseImpl
import gas.data.impl.GasPriceRepositoryImpl
import feeimpl.RabbitHoleAvailability
import feeimpl.RabbitHoleAvailabilityTransform
import app.gas3.GasEstimatorImpl
import app.transaction2.CheckGasEnoughUseCase
import app.di2.SwapScreenFactory
import app.transaction2.GasFeeSource
import gas.data.GasPriceRepository
import app.numberformat.NumberFormatter.formatAbbreviated
import app.numberformat.NumberFormatter.formatWithSuffix
import app.numberformat.NumberFormatter.withTildePrefix
import ui.address.CellImage
import ui.cells.AddressFullCell
import ui.cells.SameTypeDiffCallback
import ui.cells.SpacerDecoration
import ui.cells.ChipItem
import ui.cells.DangerStatusMessageCell
import ui.cells.NetworkDotItem
import ui.cells.RabbitHoleItem
import ui.cells.StatusMessageCell
import ui.cells.H3TextCell
import ui.cells.WarningStatusMessageCell
import ui.cells.TokenValueCell
import app.transaction.NonceResolver
import app.gas.GasScope
import app.scan.result.TokenStatus
import app.navigation2.ApprovalLauncher
import app.settings3.Settings
import app.settings3.AppSettingsRepository
import app.settings3.AssetsSettingsRepository
import app.settings3.SwapSettingsRepository
import app.settings4.Slippage
import app.swap.PermitUseCaseImpl
import app.swap.SlippageCalculator
import app.swap.SlippageValue
import app.swap.RequestSwapUseCase
import app.swap.RequestSwapUseCaseImpl
import app.data.QuoteRepositoryImpl
import app.tokenlist.TokenQuery
import wallets.WalletsRepository
import app.quote.SwapState as WarningLevel

import java.math.BigDecimal
import java.math.MathContext
import java.util.ArrayList

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.plus

/**
 * Fails at construction unless saved state holds "args" and the settings hold a wallet address.
 * The base class gets the "Swap" label and a null final argument.
 */
class SwapConfirmationViewModel(
    networkStateProvider: NonceResolver,
    advancedSettingsRepository: Settings,
    sessionManager: ApprovalLauncher,
    val savedStateHandle: SavedStateHandle,
    appSettingsRepository: AppSettingsRepository,
    val assetsSettingsRepository: AssetsSettingsRepository,
    val walletsRepository: WalletsRepository,
    application: Application,
    val quoteRepository: QuoteRepositoryImpl,
    permitUseCase: PermitUseCaseImpl,
    val getTokenUseCase: TokenQuery,
    txFeeCalculator: GasEstimatorImpl,
    transactionBuilder: RequestSwapUseCaseImpl,
    gasFeeRepository: SelectedGasPriceUseCaseImpl,
    gasPriceRepository: GasPriceRepositoryImpl,
    val analytics: AnalyticsTracker,
    approvalRepository: TokenBalancesRepositoryImpl,
    val swapSettingsRepository: SwapSettingsRepository,
    slippageCalculator: SlippageCalculator,
    rabbitHoleAvailability: RabbitHoleAvailability,
    val tokenApprovalHelper: CheckGasEnoughUseCase,
    val navigationDirections: SwapScreenFactory,
) : NonceViewModelBase(
    application,
    appSettingsRepository,
    advancedSettingsRepository,
    networkStateProvider,
    sessionManager,
    "Swap",
    null
) {

    /**
     * The constructor parameters are re-exposed here, several of them as interface types.
     * gasFeeRepository is a SelectedGasPriceUseCaseImpl underneath, which is why the cast in the
     * "sysaVikPriority" branch holds.
     */
    val permitUseCase: PermitUseCaseImpl = permitUseCase
    val txFeeCalculator: GasEstimatorImpl = txFeeCalculator
    val transactionBuilder: RequestSwapUseCase = transactionBuilder
    val gasFeeRepository: GasFeeSource = gasFeeRepository
    val gasPriceRepository: GasPriceRepository = gasPriceRepository
    val approvalRepository: TokenBalancesRepository = approvalRepository
    val slippageCalculator: SlippageCalculator = slippageCalculator

    /**
     * The quote, the EIP-2612 flag, the token status, the threat reasons and the quote gas limit
     * all come from these arguments. Without them, construction throws RuntimeException.
     */
    val confirmArgs: SwapConfirmArgs = savedStateHandle.get<SwapConfirmArgs>("args")
        ?: throw RuntimeException("no arguments is passed")
    val quote: QuoteQueryData = confirmArgs.quote
    val isEip2612: Boolean = confirmArgs.isEip2612
    val tokenStatus: TokenStatus = confirmArgs.tokenStatus

    /**
     * Stays null until something assigns the pair. While it is null, fillItems leaves out the
     * token and price impact rows, buildRateItems adds nothing, and "swap_confirm" submits
     * nothing.
     */
    val selectedTokens: MutableStateFlow<TokenPair?> =
        MutableStateFlow<TokenPair?>(null)

    /**
     * Read once at construction. It supplies the chain id, the network dot row and the rabbit hole
     * support flag for the whole screen.
     */
    val walletAccount: NetworkConfig = appSettingsRepository.getNetworkConfig()
    val walletAddress: String = appSettingsRepository.walletAddress()
        ?: throw RuntimeException("Can't continue without wallet address")
    /**
     * Starts false. getTxFeeItem reads it to pick TxAction.RABBIT_HOLE or TxAction.BROADCAST.
     */
    val rabbitHoleEnabled: MutableStateFlow<Boolean> = MutableStateFlow<Boolean>(false)
    /**
     * The swap last received. getSlippageItem takes its gas limit from it, and "swap_confirm"
     * submits it. While it is null, confirmation does nothing.
     */
    var lastSwap: RawSwap? = null
    /**
     * Holds only the newest estimate job, because requestSwap cancels the previous one and stores
     * the new one.
     */
    var gasFeeJob: Job? = null
    /**
     * While this job is active, requestSwap starts no new estimate, so a fee or refresh change
     * cannot reload the swap during submission.
     */
    var submitJob: Job? = null

    /**
     * Each selected network is mapped through the rabbit hole availability transform for the SWAP
     * scope. Because transformLatest is used, a network change drops the check still running for
     * the previous network. The result is exposed as LiveData on the main scope's context.
     */
    val isRabbitHoleAllowed = rabbitHoleAvailability.settingsRepository.selectedNetwork()
        .transformLatest(RabbitHoleAvailabilityTransform(null, rabbitHoleAvailability, GasScope.SWAP))
        .asLiveData(CoroutineScopes.mainScope.coroutineContext)
    /**
     * Resolved from the theme once, then copied onto the fee row and the wallet row.
     */
    val backgroundColor: Int =
        application.resolveThemeColor(R.attr.bg_main)
    /**
     * Starts at NO_WARNING. WarningResolver.resolve can only raise the level from a token status,
     * never lower it below the given one except for status 0, which keeps it.
     */
    val warningLiveData: MutableLiveData<WarningLevel> =
        MutableLiveData<WarningLevel>(WarningLevel.NO_WARNING)

    /**
     * Each ScreenState posted here is mapped by StateLiveDataMapper into the LiveData that the
     * list observes.
     */
    val itemsLiveData = MutableLiveData<ScreenState>()
    val items = itemsLiveData.switchMap(StateLiveDataMapper(this))
    /**
     * Emits the selected swap-scope GasFee with nulls removed, despite its name. Both the init
     * pipeline and the refresh and fee readers take from it.
     */
    val fromTokenFlow: Flow<GasFee> = gasFeeRepository.getFlow(GasScope.SWAP).filterNotNull()

    /**
     * Used as the handler for both the estimate jobs and the submit job, so failures in either go
     * to SwapErrorHandler.
     */
    val exceptionHandler: CoroutineExceptionHandler =
        SwapErrorHandler(CoroutineExceptionHandler.Key, application, this)

    init {
        // The tokens are loaded first. Each slippage setting and each swap fee then loads the swap
        // again, and transformLatest drops work started for an earlier setting.
        launchJob { InitialTokensLoader(this@SwapConfirmationViewModel).run() }
        // Collection runs in viewModelScope on Main, so it stops when the ViewModel is cleared.
        // Each requestSwap call comes from the main thread.
        swapSettingsRepository.slippage
            .transformLatest<Slippage, Unit> { fromTokenFlow.collect { requestSwap(it) } }
            .launchIn(viewModelScope + Dispatchers.Main)
    }

    /**
     * Returning true marks the back press as handled after the event is tracked and the screen is
     * closed.
     */
    override fun onBackPressed(): Boolean {
        this.analytics.track(AnalyticsEvent.SwapConfirmBackClicked)
        this.close()
        return true
    }

    /**
     * When a submission is running, the fee is ignored. Otherwise the new estimate is launched
     * first and then the previous job is cancelled, so gasFeeJob always ends up pointing at the
     * newest job.
     */
    fun requestSwap(fee: GasFee) {
        val submitting = this.submitJob
        if (submitting == null || !submitting.isActive) {
            val job = launchJob(Dispatchers.Main, handler = this.exceptionHandler) { SwapEstimator(this@SwapConfirmationViewModel, fee).run() }
            this.gasFeeJob?.cancel()
            this.gasFeeJob = job
        }
    }

    /**
     * The permit and its time in seconds live in SavedStateHandle, so they survive process
     * recreation. A new permit is requested and stored only when isDeadlineValid returns true. The
     * amount sent is the unscaled value of quote.amount: for example, BigDecimal "1.50" sends 150.
     * Either way, the method returns whatever permit is stored.
     */
    suspend fun refreshPermit(): String? {
        val permit: String? = this.savedStateHandle["permit"]
        val timeout: Long? = this.savedStateHandle["permit_time"]
        if (this.permitUseCase.isDeadlineValid(permit, timeout)) {
            val newPermit: String? = this.permitUseCase.invoke(
                this.quote.fromTokenAddress,
                this.walletAccount,
                this.walletAddress,
                this.quote.amount.unscaledValue(),
                this.isEip2612
            )
            this.savedStateHandle["permit"] = newPermit
            this.savedStateHandle["permit_time"] =
                KronosHolder.kronosClock.getCurrentTimeMs() / 1000
        }
        return savedStateHandle.get<String>("permit")
    }

    /**
     * Rows are built in this order: title, network dot, optional threat status, token pair with
     * optional price impact warning, wallet, two rate chips, slippage, fee, spacer and, on rabbit
     * hole networks, the SameTypeDiffCallback entry. A null swap still gives a list, just without
     * the values that depend on the swap.
     */
    suspend fun fillItems(swap: RawSwap?): List<Any> {
        val resultLiveData: MutableList<Any> = ArrayList()
        resultLiveData.add(
            H3TextCell(
                application.getString(R.string.title_tokens_swap)
            )
        )
        resultLiveData.add(NetworkDotItem(walletAccount))
        // The plural form and the count shown both come from the number of threat reasons.
        val label: String =
            this.application.resources.getQuantityString(
                R.plurals.text_comfirn_threat_count,
                this.confirmArgs.reasons.size,
                this.confirmArgs.reasons.size
            )
        val action = StatusMessageCell.Button(
            id = 0,
            bottomText = application.getString(R.string.action_show)
        )
        // Status position 2 (malicious) is the dangerous one, position 1 (warning) gets a plain warning
        val status: StatusMessageCell? = when (tokenStatus.ordinal) {
            1 -> WarningStatusMessageCell(label, action)
            2 -> DangerStatusMessageCell(label, action)
            else -> null
        }
        // A status row appears only when the token is flagged and at least one reason exists, so a
        // flagged token with no reasons gets no row.
        if (status != null && this.confirmArgs.reasons.isNotEmpty()) {
            resultLiveData.add(status)
        }
        val fromToken = this.selectedTokens.value?.fromToken
        val toToken = this.selectedTokens.value?.toToken
        if (fromToken != null && toToken != null) {
            // The quote amount is in base units. For example, 1500000 with 6 decimals becomes 1.5.
            val fromTokenAmount =
                this.quote.amount.movePointLeft(fromToken.decimals)
            // Stays null until a swap arrives. The receiving cell then shimmers, and no price
            // impact is computed.
            var toTokenAmount: BigDecimal? = null
            val rawAmount = swap?.toTokenAmount
            if (rawAmount != null) {
                toTokenAmount = rawAmount.toBigDecimalScaled(toToken.decimals)
            }
            val items: MutableList<Any> = ArrayList<Any>()
            // Price impact compares the fiat value of the received amount with the fiat value of
            // the sent amount, using each token's price in the app currency.
            val priceImpact: BigDecimal? = toTokenAmount?.multiply(toToken.priceInAppCurrency)
                ?.let {
                    PriceImpact.calculatePriceImpact(
                        fromTokenAmount.multiply(fromToken.priceInAppCurrency),
                        it
                    )
                }
            val fromItem = createTokenItem(
                fromToken,
                fromTokenAmount,
                null
            )
            val toItem = createTokenItem(
                toToken,
                toTokenAmount,
                priceImpact
            )
            // Both tokens go into one card, rounded at top and bottom, with an empty title.
            val tokensCell = RabbitHoleItem(
                "",
                fromItem,
                toItem,
                R.attr.bg_2ry,
                roundedTop = true,
                roundedBottom = true
            )
            items.add(tokensCell)
            if (priceImpact != null) {
                // Launched on Main every time fillItems runs with a price impact, so repeated
                // rebuilds start repeated jobs.
                launchJob(Dispatchers.Main) {
                    suspendCoroutineUninterceptedOrReturn { TokenPairWarningContinuation(priceImpact, this@SwapConfirmationViewModel, null).invoke(this, it) }
                }
                // A warning row is added only when PriceImpact returns one for this impact.
                val warning = PriceImpact.priceImpactWarning(application, priceImpact)
                if (warning != null) {
                    items.add(warning)
                }
            }
            resultLiveData.addAll(items)
        }
        val addressItem = getWalletItem()
        if (addressItem != null) {
            resultLiveData.add(addressItem)
        }

        val rateItems: MutableList<Any> = ArrayList()
        buildRateItems(rateItems, swap)
        resultLiveData.addAll(rateItems)

        val slippageItem = getSlippageItem()
        if (slippageItem != null) {
            resultLiveData.add(slippageItem)
        }

        val transactionFeeItem: FeeItem? = getTxFeeItem(swap)
        if (transactionFeeItem != null) {
            resultLiveData.add(transactionFeeItem)
        }
        resultLiveData.add(buildFooterItem())
        // The entry is added only when the current network supports rabbit hole.
        var rabbitHoleItem: SameTypeDiffCallback? = null
        if (walletAccount.supportsRabbitHole) {
            rabbitHoleItem = SameTypeDiffCallback
        }
        if (rabbitHoleItem != null) {
            resultLiveData.add(rabbitHoleItem)
        }
        return resultLiveData
    }

    /**
     * Adds two chips, one priced for each token. Without both tokens it adds nothing, and without
     * a swap the chips have no values.
     */
    private fun buildRateItems(items: MutableList<Any>, swap: RawSwap?) {
        val fromToken = selectedTokens.value?.fromToken
        val toToken = selectedTokens.value?.toToken
        if (fromToken == null || toToken == null) {
            return
        }
        val context: Context = application
        if (swap != null) {
            val toTokenAmount: BigDecimal =
                swap.toTokenAmount.toBigDecimalScaled(toToken.decimals)
            val fromTokenAmount: BigDecimal =
                this.quote.amount.movePointLeft(fromToken.decimals)
            // Both rates are divided to 7 significant digits (DECIMAL32). For example, sending 2
            // and receiving 5 gives a tokenRate of 2.5, shown with the receiving token's code
            // under the sending token's title, and an amountRate of 0.4, shown with the sending
            // token's code under the receiving token's title.
            val tokenRate: BigDecimal =
                toTokenAmount.divideSafely(fromTokenAmount, MathContext.DECIMAL32)
            val amountRate: BigDecimal =
                fromTokenAmount.divideSafely(toTokenAmount, MathContext.DECIMAL32)
            val tokenTitle: String = context.getString(
                R.string.title_swap_legacy_token_buy_price,
                *arrayOf<Any>(fromToken.code)
            )

            val toTokenTitle = context.getString(
                R.string.title_swap_legacy_token_buy_price,
                *arrayOf<Any>(toToken.code)
            )
            val amountTitle = formatWithSuffix(
                tokenRate,
                MathPrecision.MIDDLE,
                toToken.code
            )

            val tokenValue: String? = formatWithSuffix(amountRate, MathPrecision.MIDDLE, fromToken.code)
            items.add(
                ChipItem(
                    keyText = tokenTitle,
                    valueText = amountTitle,
                    valueColorAttr = R.attr.bg_main
                )
            )
            items.add(
                ChipItem(
                    keyText = toTokenTitle,
                    valueText = tokenValue,
                    valueColorAttr = R.attr.bg_main
                )
            )
        } else {
            val fromTokenTitle: String = context.getString(
                R.string.title_swap_legacy_token_buy_price,
                *arrayOf<Any>(fromToken.code)
            )
            val toTokenTitle: String = context.getString(
                R.string.title_swap_legacy_token_buy_price,
                *arrayOf<Any>(toToken.code)
            )
            items.add(
                ChipItem(
                    keyText = fromTokenTitle,
                    valueText = null,
                    valueColorAttr = R.attr.bg_main
                )
            )
            items.add(
                ChipItem(
                    keyText = toTokenTitle,
                    valueText = null,
                    valueColorAttr = R.attr.bg_main
                )
            )
        }
    }

    /**
     * Returns null when the slippage flow ends without a value. It needs a swap-scope gas fee for
     * this network, or the !! throws NullPointerException.
     */
    suspend fun getSlippageItem(): ChipItem? {
        val swapMode = swapSettingsRepository.slippage.firstOrNull()
        if (swapMode == null) {
            return null
        }

        val gasFee = gasFeeRepository.getGasFee(
            GasScope.SWAP,
            walletAccount
        )!!
        val swap = lastSwap
        // The last swap's transaction gas takes precedence. Before any swap exists, the quote gas
        // limit string is parsed, which throws NumberFormatException if it is not an integer.
        val gasLimit: Int = swap?.tx?.gas ?: Integer.parseInt(confirmArgs.quoteGasLimit)
        val slippageValue: SlippageValue? = slippageCalculator.firstSlippageOrNull(
            swapMode,
            quote,
            gasFee,
            gasLimit.toString(),
            null
        )
        val slippageLabel = slippageCalculator.getSlippageLabel(application, swapMode, slippageValue?.value)
        // Status position 1 shows a dot, position 2 a warning sign
        val image: Image? = when (slippageValue?.type?.ordinal) {
            1 ->
                Image.ofDrawableResAndTint(
                    R.drawable.ic_dot,
                    application.resolveThemeColor(R.attr.bg_warning)
                )

            2 -> {
                Image.ofDrawableResAndTint(
                    R.drawable.ic_warning_sign_16,
                    application.resolveThemeColor(R.attr.bg_warning)
                )
            }

            else -> null
        }
        return ChipItem(
            keyText = application.getString(R.string.text_slippage_key),
            valueText = slippageLabel,
            valueImageStart = image,
            valueColorAttr = R.attr.bg_main
        )
    }

    /**
     * With a value, the fiat text is value times price, abbreviated in the app currency with a
     * tilde prefix. If a price impact is given, PriceImpact.formatPriceImpact replaces that text.
     * With a null value, both texts are empty and every field shimmers.
     */
    fun createTokenItem(
        token: TokenModel,
        value: BigDecimal?,
        priceImpact: BigDecimal?
    ): TokenValueCell {
        var amountFiat: CharSequence = ""
        if (value != null) {
            val amountFiatValue = value.multiply(token.priceInAppCurrency)
            val fiat = withTildePrefix(
                formatAbbreviated(
                    amountFiatValue,
                    MathPrecision.PRECISE,
                    appSettingsRepository.currencyFlow.value.code
                )
            )
            amountFiat = fiat

            if (priceImpact != null) {
                amountFiat =
                    PriceImpact.formatPriceImpact(
                        application,
                        priceImpact,
                        fiat
                    )
            }
        }
        val imageSource: Image = Image.ofUrls(token.imageUrl, null)
        val amount = TokenValueCell.ReadOnlyAmounts(
            value?.let { formatWithSuffix(it, MathPrecision.MIDDLE) } ?: "",
            amountFiat
        )
        return TokenValueCell(
            token.address,
            token.code,
            image = imageSource,
            amounts = amount,
            name = token.name,
            shimmerAllFields = value == null
        )
    }

    /**
     * Returns null when there is no swap, when the fee flow ends without a fee, or when the swap
     * has no transaction gas.
     */
    suspend fun getTxFeeItem(swap: RawSwap?): FeeItem? {
        if (swap == null) return null
        val firstOrNullFlow = fromTokenFlow.firstOrNull() ?: return null
        val gasLimit: Int = swap.tx?.gas ?: return null
        val amount = BigDecimal.valueOf(gasLimit.toLong())
        val fromToken = quote.fromTokenAddress
        // rabbitHoleEnabled decides the broadcast mode for the fee estimate. When it is true, the
        // estimate uses RABBIT_HOLE, otherwise BROADCAST.
        val rabbitPayment = if (this.rabbitHoleEnabled.value) TxAction.RABBIT_HOLE else TxAction.BROADCAST
        val txBuilder = transactionBuilder.getSwapTx(swap, fromToken, rabbitPayment, nonce.value)
        // The fee is estimated from the swap's gas limit and the current gas fee on this network.
        // The row then takes the screen's background color.
        val feeCell = txFeeCalculator.estimateWithDefaults(
            amount,
            firstOrNullFlow, walletAccount
        )
        return feeCell.copy(backgroundColor = backgroundColor)
    }

    /** The list's last row: a 16 dp spacer under the fee row. */
    fun buildFooterItem(): SpacerDecoration =
        SpacerDecoration(height = application.resources.getDimensionPixelSize(R.dimen.space_16))

    /**
     * Returns null when no wallet address is set or when no stored wallet matches it. Public-only
     * wallets get the read-only badge on the avatar.
     */
    suspend fun getWalletItem(): AddressFullCell? {
        val owner: String = appSettingsRepository.walletAddress() ?: return null
        val walletData: WalletData = walletsRepository.getWallet(owner) ?: return null
        return AddressFullCell(
            title = application.getString(R.string.confirm_item_wallet),
            name = walletData.name,
            address = owner,
            image = CellImage(walletCover = walletData.cover),
            isReadOnlyBadgeOnAvatar = walletData.isPublicOnly,
            backgroundColor = backgroundColor
        )
    }

    class WarningResolver {
        companion object {
            /**
             * Maps the token status by ordinal. Status 0 keeps the given level and status 2
             * (malicious) always becomes DANGER_WARNING. Status 1 (warning) raises the level to at
             * least WARNING but keeps DANGER_WARNING. Any other ordinal throws NoWhenBranchMatchedException.
             */
            fun resolve(status: TokenStatus, warning: WarningLevel): WarningLevel {
                return when (status.ordinal) {
                    0 -> warning
                    2 -> WarningLevel.DANGER_WARNING
                    1 -> {
                        if (warning == WarningLevel.DANGER_WARNING) warning else WarningLevel.WARNING
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    /**
     * toToken is nullable, but every shown consumer needs both tokens and skips its work when
     * toToken is null.
     */
    class TokenPair(val fromToken: TokenModel, val toToken: TokenModel?)

    /**
     * Waits for a gas fee and for the first chain balance emission of the sending token, then
     * requests the swap again. A missing fee ends the job, and requestSwap still does nothing
     * while a submission runs.
     */
    fun onRefreshClicked() {
        launchJob {
            val gasFee = fromTokenFlow.firstOrNull() ?: return@launchJob
            approvalRepository.observeChainBalances(
                walletAccount.chainId,
                quote.fromTokenAddress,
                walletAddress
            ).firstOrNull()
            requestSwap(gasFee)
        }
    }

    /** The fee row opens the gas sheet with the transaction cost, for the quote's gas limit on this chain. */
    fun onFeeClicked() = navigate(navigationDirections.createSysaVikScreen(Integer.parseInt(confirmArgs.quoteGasLimit), walletAccount.chainId))

    /**
     * Despite its name, this tracks the confirm action and opens the PIN screen under request key
     * "swap_confirm". The swap is submitted only when onFragmentResult receives that result.
     */
    fun onCancelClicked() {
        this.analytics.track(AnalyticsEvent.SwapConfirmActionClicked)
        val title = application.getString(R.string.title_pass_confirmation)
        val text = application.getString(R.string.action_biometric_confirmation)
        this.navigate(ToPinAction(
            "swap_confirm",
            title,
            text
        ))
    }

    /**
     * The base class sees every result first. Only the three keys below are handled here.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        super.onFragmentResult(requestKey, result)
        when (requestKey) {
            "rabbit_info" -> {
                // The help page opens only when the sheet reports its additional button, after the
                // click is tracked.
                if (result.getString("button_clicked") == "additional_button_result") {
                    this.analytics.track(AnalyticsEvent.RabbitHoleLearnMoreClicked)
                    BrowserLauncher.openUrl(
                        application,
                        "https://help.swapapp.example/en/articles/rabbithole-protection"
                    )
                }
            }

            // The gas sheet's pick becomes the swap's selected fee: the fee flow loads the swap again with it.
            "sysaVikPriority" -> result.getParcelable<GasFee>("priority")?.let {
                (gasFeeRepository as SelectedGasPriceUseCaseImpl).selectGas(GasScope.SWAP, walletAccount, it)
            }

            "swap_confirm" -> {
                // The running estimate is cancelled before submitting. The swap is submitted only
                // when lastSwap and both tokens exist; otherwise the result is dropped. Storing
                // the job in submitJob stops requestSwap from starting new estimates while it
                // runs.
                this.gasFeeJob?.cancel()
                val swap = this.lastSwap
                if (swap != null) {
                    val from = this.selectedTokens.value?.fromToken
                    val to = this.selectedTokens.value?.toToken
                    if (from != null && to != null) {
                        this.submitJob = launchJob(Dispatchers.Main, handler = this.exceptionHandler) {
                            SwapConfirmAction(this@SwapConfirmationViewModel, swap, from, to)()
                        }
                    }
                }
            }
        }
    }
}

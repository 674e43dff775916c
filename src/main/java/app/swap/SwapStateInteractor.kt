/*
 * Builds the swap confirmation preview and the state of the swap button for a quote.
 * observeButtonState follows the selected network, turns it into a wallet pairing and then into
 * swap data with transformLatest, so a newer network or wallet cancels the older work. It hands
 * that flow, the quote and the interactor itself to SwapButtonStateFlow, whose internal members
 * stay reachable through that reference. createSwapState merges quote amounts, token lookups,
 * price impact, permit support and gas cost into one SwapPreview, and getApproveAmount reads a
 * past approve amount from history.
 */
package app.swap

import android.app.Application
import app.common.ext.MathPrecision
import app.common.ext.parseDecimalScaled
import app.common.ext.toBigDecimalScaled
import app.diff.FeeItem
import app.history.HistoryRepository
import app.network.NetworkConfig
import app.numberformat.NumberFormatter
import app.quote.ClassicQuoteItem
import app.quote.FusionQuoteItem
import app.quote.QuoteState
import app.settings3.AppSettingsRepository
import app.tokenlist.TokenQuery
import app.gas3.GasEstimatorImpl
import app.transaction2.GasFeeSource
import app.transaction3.Eip2612SupportChecker
import app.util4.PriceImpact
import io.lanrerex.android.R
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.data.history.api.model.HistoryListItem
import io.lanrerex.android.data.wallets.api.model.WalletData
import java.math.BigDecimal
import io.lanrerex.android.data.entities.tx.TxHistoryItemType
import java.math.MathContext
import app.gas.GasScope
import currentwallet.GetCurrentWalletUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest
import token.repo.TokenRepository

class SwapStateInteractor(
        private val app: Application,
        private val appSettingsRepository: AppSettingsRepository,
        internal val historyRepository: HistoryRepository,
        private val tokensRepository: TokenRepository,
        internal val getTokenByAddressUseCase: TokenQuery,
        internal val feeRepository: GetCurrentWalletUseCase,
        private val transactionUseCase: GasFeeSource,
        private val gasFeeUseCase: GetSwapAmountsUseCase,
        private val priceInfoUseCase: GasEstimatorImpl,
        private val getFreshEip2612UseCase: Eip2612SupportChecker
) : SwapStateSource {
    /**
     * Groups the selected network, its wallet (null when there is none) and the history items
     * checked for approvals.
     */
    data class SwapStateData(
            val network: NetworkConfig,
            val wallet: WalletData?,
            val approves: List<HistoryListItem>
    )


    /**
     * The button state for the quote on the selected network and wallet, followed with the wallet's
     * recent transactions (its approvals); a network or wallet change restarts it.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun observeButtonState(quoteState: QuoteState): Flow<ButtonState?> = SwapButtonStateFlow(
            appSettingsRepository.selectedNetwork()
                    .transformLatest { WalletPairTransform(this@SwapStateInteractor).invoke(this, it) }
                    .transformLatest { SwapDataTransform(this@SwapStateInteractor).invoke(this, it) },
            quoteState,
            this,
    )

    /** A recent approve of the token still pending: its allowance is about to change. */
    internal fun hasAllowanceChange(tokenAddress: String, approves: List<HistoryListItem>): Boolean =
            approves.any { item ->
                val approve = item.txType as? TxHistoryItemType.Approve
                // Only items whose txType is Approve can match, and the contract is compared
                // ignoring case, so mixed-case and lowercase forms of one address are equal; an
                // empty list gives false.
                item.status == 1 && approve != null && approve.contract.equals(tokenAddress, ignoreCase = true)
            }

    /**
     * Token addresses come from the quote's query data, while the raw tokens supply only decimals
     * and prices, so a quote built for other addresses still uses these tokens' scaling.
     */
    internal suspend fun createSwapState(
            network: NetworkConfig,
            quoteItem: QuoteState,
            rawSrcToken: TokenModel,
            rawDstToken: TokenModel
    ): SwapPreview {
        val realSrcTokenAddress = quoteItem.queryData.fromTokenAddress
        val realDstTokenAddress = quoteItem.queryData.toTokenAddress

        // The destination amount is read from quoteId() and scaled by the destination token's
        // decimals.
        val fromDecimalAmount = quoteItem.amountString().toBigDecimalScaled(rawSrcToken.decimals)
        val toDecimalAmount = quoteItem
                .quoteId()
                .toBigDecimalScaled(rawDstToken.decimals)
        // Only Fusion quotes give a market amount; for other quotes, or when it is missing, this
        // stays null. Multiplying by the price turns it into a value in the app currency.
        val marketDecimalAmount = (quoteItem as? FusionQuoteItem)?.rawFusionQuote?.marketAmount?.parseDecimalScaled(
                rawDstToken.decimals
        )?.multiply(rawDstToken.priceInAppCurrency)

        val swapAmounts = gasFeeUseCase.getAmounts(
                realSrcTokenAddress,
                realDstTokenAddress,
                fromDecimalAmount,
                toDecimalAmount,
                marketDecimalAmount
        )

        val srcToken = getTokenByAddressUseCase.queryTokens(network, realSrcTokenAddress)
        val dstToken = getTokenByAddressUseCase.queryTokens(network, realDstTokenAddress)

        /**
         * srcRate is destination units per source unit. For example, 2 source for 6000
         * destination gives srcRate 3000 and dstRate about 0.000333.
         */
        val parsedDstAmount = quoteItem
                .quoteId()
                .parseDecimalScaled(rawDstToken.decimals)
        val parsedSrcAmount = quoteItem
                .amountString()
                .parseDecimalScaled(rawSrcToken.decimals)
        // The zero check avoids a division by zero, and DECIMAL128 keeps 34 digits, so quotients
        // that never end, such as 1/3, are rounded rather than throwing; a missing amount leaves
        // the rate, and its text, empty.
        val srcRate = if (parsedSrcAmount != null && parsedSrcAmount.signum() != 0) parsedDstAmount?.divide(parsedSrcAmount, MathContext.DECIMAL128) else null
        val srcRateFormatted = srcRate?.let { NumberFormatter.formatWithSuffix(it, MathPrecision.PRECISE) } ?: ""

        val dstRate = if (parsedDstAmount != null && parsedDstAmount.signum() != 0) parsedSrcAmount?.divide(parsedDstAmount, MathContext.DECIMAL128) else null
        val dstRateFormatted = dstRate?.let { NumberFormatter.formatWithSuffix(it, MathPrecision.PRECISE) } ?: ""

        // Fusion quotes measure the price impact against the market amount of the destination token
        val (priceImpact, uniSwapFee) = when (quoteItem) {
            is ClassicQuoteItem -> {
                // Classic quotes keep the computed impact whole and show no separate fee.
                Pair<BigDecimal, BigDecimal?>(swapAmounts.priceImpact, null)
            }

            is FusionQuoteItem -> {
                val marketBuyAmountFiat = quoteItem
                        .rawFusionQuote
                        .marketAmount
                        ?.toBigDecimalScaled(rawDstToken.decimals)
                        ?.multiply(rawDstToken.priceInAppCurrency)
                val fusionRate = PriceImpact.calculatePriceImpact(
                        swapAmounts.fromAmountFiat,
                        marketBuyAmountFiat
                )
                // The fee is the total impact minus the Fusion impact: a total of 1.5 and a Fusion
                // impact of 0.5 give 1.0, shown as -1.0 after negate().
                Pair<BigDecimal, BigDecimal?>(fusionRate, swapAmounts.priceImpact.subtract(fusionRate))
            }

            else -> Pair<BigDecimal, BigDecimal?>(swapAmounts.priceImpact, null)
        }

        // The source token supports permits (EIP-2612): the confirm screen signs one instead of an approve.
        val supportsPermit = getFreshEip2612UseCase.supportsEip2612(network, rawSrcToken.address) as? Boolean ?: false
        // The swap-scope gas fee may be null, and then a classic quote gets no fee item.
        val walletData = transactionUseCase.getGasFee(GasScope.SWAP, network)

        val currency = appSettingsRepository.currencyFlow.value
        // Source units per destination unit times the source price gives the value of one
        // destination unit: 2 source for 6000 destination and a source price of 3000 give 1. It
        // goes to rightFiatTokenRate.
        val srcRateAmount = dstRate?.let { srcToken?.priceInAppCurrency?.multiply(it) }?.let {
            NumberFormatter.formatAbbreviated(it, MathPrecision.LOOSE, currency.symbol)
        } ?: ""

        // Destination units per source unit times the destination price gives the value of one
        // source unit; it goes to leftFiatTokenRate.
        val dstRateAmount = srcRate?.let { dstToken?.priceInAppCurrency?.multiply(it) }?.let {
            NumberFormatter.formatAbbreviated(it, MathPrecision.LOOSE, currency.symbol)
        } ?: ""

        val gasFee = when (quoteItem) {
            is FusionQuoteItem -> {
                val value = app.getString(R.string.title_swap_tx_cost_short)
                val currencySymbol = appSettingsRepository.currencyFlow.value.symbol
                // Fusion quotes always show a cost of 0, written straight after the currency
                // symbol with no space.
                val number = 0
                FeeItem(
                        title1 = "",
                        fee1Text = String.format("%s %s%s", value, currencySymbol, number),
                        showGasIcon = false
                )
            }

            is ClassicQuoteItem -> {
                // The quote's gas becomes the gas limit; other quote types fall to the empty
                // FeeItem below.
                val gasEstimate = quoteItem.rawQuote.gas.toBigDecimal()
                walletData?.let { priceInfoUseCase.estimateWithDefaults(gasLimit = gasEstimate, fee = it, network = network) }
            }

            else -> FeeItem()
        }

        // showFee is true only when a Fusion fee was computed, and isConfirmRequired mirrors
        // permit support.
        return SwapPreview(
                quote = gasFee,
                sellPrice = srcRateFormatted,
                buyPrice = dstRateFormatted,
                toAmount = swapAmounts.toAmountFormatted,
                toFiatAmount = swapAmounts.toAmountFiat,
                toFiatAmountFormatted = swapAmounts.toFiatAmountFormatted,
                fromFiatAmountFormatted = swapAmounts.fromFiatAmountFormatted,
                leftFiatTokenRate = dstRateAmount,
                rightFiatTokenRate = srcRateAmount,
                priceImpactPercent = priceImpact,
                fee = uniSwapFee?.negate(),
                showFee = uniSwapFee != null,
                isConfirmRequired = supportsPermit,
        )
    }

    /**
     * Takes the first approve in list order whose contract matches ignoring case, with no status
     * check, and reads its first change. movePointRight turns token units into base units: "1.5"
     * with 6 decimals gives 1500000.
     */
    internal suspend fun getApproveAmount(network: NetworkConfig, srcTokenAddress: String?, approves: List<HistoryListItem>): BigDecimal {
        // A null or empty address skips the history search.
        if (srcTokenAddress.isNullOrEmpty()) return BigDecimal.ZERO
        val toBigInteger = approves
                .firstOrNull { (it.txType as? TxHistoryItemType.Approve)?.contract.equals(srcTokenAddress, ignoreCase = true) }
                ?.let { historyItem ->
                    historyItem.changes?.firstOrNull()?.let { transactionChange ->
                        tokensRepository.loadTokens(network, srcTokenAddress).let { tokenEntity ->
                            transactionChange.value?.toBigDecimalOrNull()?.movePointRight(tokenEntity.decimals)
                        }
                    }
                }
        // No matching approve, no changes, or a value that isn't a number all give zero.
        return toBigInteger ?: BigDecimal.ZERO
    }
}

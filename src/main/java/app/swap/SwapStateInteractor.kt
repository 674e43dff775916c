package app.swap

import android.app.Application
import app.common.ext.MathPrecision
import app.common.ext.parseDecimalScaled
import app.common.ext.toBigDecimalScaled
import app.diff.FeeItem
import app.history.HistoryRepository
import app.network.Account2
import app.numberformat.formatAbbreviated
import app.numberformat.formatWithSuffix
import app.quote.ClassicQuoteItem
import app.quote.FusionQuoteItem
import app.quote.SwapRequest
import app.settings3.AppSettingsRepository
import app.tokenlist.SwapTokenRepository
import app.transaction2.GasEstimator2
import app.transaction2.GasFeeSource
import app.transaction3.GasEstimateProvider
import app.util4.PriceImpact
import io.lanrerex.android.R
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.data.history.api.model.HistoryListItem
import io.lanrerex.android.data.wallets.api.model.WalletData
import java.math.BigDecimal
import java.math.MathContext
import app.gas.GasScope
import app.fee.FeeRepository
import token.repo.TokenRepository

class SwapStateInteractor(
        private val app: Application,
        private val appSettingsRepository: AppSettingsRepository,
        private val historyRepository: HistoryRepository,
        private val tokensRepository: TokenRepository,
        private val getTokenByAddressUseCase: SwapTokenRepository,
        private val feeRepository: FeeRepository,
        private val transactionUseCase: GasFeeSource,
        private val gasFeeUseCase: GetSwapAmountsUseCase,
        private val priceInfoUseCase: GasEstimator2,
        private val getFreshEip2612UseCase: GasEstimateProvider
) : SwapStateSource {
    data class SwapStateData(
            val network: Account2,
            val wallet: WalletData?,
            val approves: List<HistoryListItem>
    )


    private suspend fun createSwapState(
            network: Account2,
            quoteItem: SwapRequest,
            rawSrcToken: TokenModel,
            rawDstToken: TokenModel
    ): SwapPreview {
        val realSrcTokenAddress = quoteItem.params.fromTokenAddress
        val realDstTokenAddress = quoteItem.params.toTokenAddress

        val fromDecimalAmount = quoteItem.fromAmountString().toBigDecimalScaled(rawSrcToken.decimals)
        val toDecimalAmount = quoteItem
                .toAmountString()
                .toBigDecimalScaled(rawDstToken.decimals)
        /**
         * This is null for classic quotes. Only fusion quotes carry a market amount, valued here
         * in app currency.
         */
        val marketDecimalAmount = (quoteItem as? FusionQuoteItem)?.rawFusionQuote?.marketAmount?.parseDecimalScaled(
                rawDstToken.decimals
        )?.multiply(rawDstToken.priceInAppCurrency)

        val swapAmounts = gasFeeUseCase.getSwapAmounts(
                realSrcTokenAddress,
                realDstTokenAddress,
                fromDecimalAmount,
                toDecimalAmount,
                marketDecimalAmount
        )

        val srcToken = getTokenByAddressUseCase.queryTokens(realSrcTokenAddress, network = network)
        val dstToken = getTokenByAddressUseCase.queryTokens(realDstTokenAddress, network = network)

        /**
         * The names are crossed: fromDecimalAmount2 holds the destination amount and
         * toDecimalAmount2 the source amount. srcRate is therefore destination units per source
         * unit. For example, 2 source for 6000 destination gives srcRate 3000 and dstRate about
         * 0.000333.
         */
        val fromDecimalAmount2 = quoteItem
                .toAmountString()
                .parseDecimalScaled(rawDstToken.decimals)
        val toDecimalAmount2 = quoteItem
                .fromAmountString()
                .parseDecimalScaled(rawSrcToken.decimals)
        /**
         * DECIMAL128 bounds the quotient. Without a MathContext, a non-terminating result such as
         * 1/3 makes BigDecimal.divide throw an ArithmeticException.
         */
        val srcRate = fromDecimalAmount2?.divide(toDecimalAmount2, MathContext.DECIMAL128)
        /**
         * An unparsable amount leaves the rate null, and the preview then shows an empty string
         * instead of failing.
         */
        val srcRateFormatted = srcRate?.formatWithSuffix(MathPrecision.PRECISE) ?: ""

        val dstRate = toDecimalAmount2?.divide(fromDecimalAmount2, MathContext.DECIMAL128)
        val dstRateFormatted = dstRate?.formatWithSuffix(MathPrecision.PRECISE) ?: ""

        // Fusion quotes measure the price impact against the market amount of the destination token
        val (priceImpact, uniSwapFee) = when (quoteItem) {
            is ClassicQuoteItem -> {
                Pair(swapAmounts.priceImpact, null)
            }

            is FusionQuoteItem -> {
                val marketBuyAmountFiat = quoteItem
                        .rawFusionQuote
                        .marketAmount
                        .toBigDecimalScaled(rawDstToken.decimals)
                        .multiply(rawDstToken.priceInAppCurrency)
                val fusionRate = PriceImpact.calculatePriceImpact(
                        swapAmounts.fromAmountFiat,
                        marketBuyAmountFiat
                )
                // The fee is the part of the total price impact not explained by the fusion
                // impact. For example, a total of 2.5 and a fusion impact of 1.0 gives 1.5, which
                // the preview shows negated as -1.5.
                Pair(fusionRate, swapAmounts.priceImpact.subtract(fusionRate))
            }
        }

        val estimateAllowanceFlow = getFreshEip2612UseCase.estimateGas(
                walletData = network,
                contractAddress = rawSrcToken.address
        )
        val walletData = transactionUseCase.getGasFee(GasScope.SWAP, network)

        val currency = appSettingsRepository.currencyFlow.value
        /**
         * The source price times source units per destination unit gives the app-currency value of
         * one destination unit, priced through the source token.
         */
        val srcRateAmount = srcToken?.priceInAppCurrency?.multiply(dstRate)?.formatAbbreviated(
                MathPrecision.LOOSE,
                currency.symbol
        ) ?: ""

        /**
         * This mirrors srcRateAmount. It gives the value of one source unit, priced through the
         * destination token.
         */
        val dstRateAmount = dstToken?.priceInAppCurrency?.multiply(srcRate)?.formatAbbreviated(
                MathPrecision.LOOSE,
                currency.symbol
        ) ?: ""

        /**
         * Fusion swaps show a fixed zero cost marked as free gas. Classic swaps price the quote's
         * own gas estimate with the current gas fee.
         */
        val gasFee = when (quoteItem) {
            is FusionQuoteItem -> {
                val value = app.getString(R.string.title_swap_tx_cost_short)
                val currencySymbol = appSettingsRepository.currencyFlow.value.symbol
                val number = 0
                FeeItem(
                        title = "",
                        filledFee = String.format("%s %s%s", value, currencySymbol, number),
                        isFreeGas = true
                )
            }

            is ClassicQuoteItem -> {
                val gasEstimate = quoteItem.rawQuote.gasEstimate.toBigDecimal()
                priceInfoUseCase.estimateWithDefaults(
                        gasLimit = gasEstimate,
                        gasFee = walletData,
                )
            }

            else -> FeeItem.empty()
        }

        return SwapPreview(
                fee = gasFee,
                rateAmount = srcRateFormatted,
                inverseRateAmount = dstRateFormatted,
                receivedAmount = swapAmounts.toAmountFormatted,
                receivedAmountFiat = swapAmounts.toAmountFiat,
                receivedAmountInFiatFiat = swapAmounts.toFiatAmountFormatted,
                sentAmountInFiatFiat = swapAmounts.fromFiatAmountFormatted,
                rawRateToSrcAmount = dstRateAmount,
                rawRateFromSrc = srcRateAmount,
                priceImpact = priceImpact,
                uniFee = uniSwapFee?.negate(),
                estimateAllowanceFlow = estimateAllowanceFlow
        )
    }

    private suspend fun getApproveAmount(srcTokenAddress: String?, approves: List<HistoryListItem>): BigDecimal {
        // A null or empty address returns zero without touching the approvals or the token
        // repository.
        if (srcTokenAddress.isNullOrEmpty()) return BigDecimal.ZERO
        val toBigInteger = approves
                .firstOrNull { it.direction == 0 && it.changes?.firstOrNull()?.address == srcTokenAddress }
                ?.let { historyItem ->
                    historyItem.changes?.firstOrNull()?.let { transactionChange ->
                        val chainId = Account2.ChainLookup2.byChainId(
                                historyItem.confirmations
                        )
                        tokensRepository.loadTokens(chainId, srcTokenAddress).let { tokenEntity ->
                            transactionChange.amount?.toBigDecimal()?.movePointRight(tokenEntity.decimals)
                        }
                    }
                }
        // Zero is returned when there is no matching approval or its amount cannot be read.
        return toBigInteger ?: BigDecimal.ZERO
    }
}

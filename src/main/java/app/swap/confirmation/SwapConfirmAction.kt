/*
 * Submits a confirmed swap. The item state is reset, the gas check and the transaction build run
 * on the IO dispatcher, and a short gas balance ends the call with a danger state before anything
 * is built. After the build, analytics are sent only when the view model's lastSwap, its tx, both
 * selected tokens and the sender's wallet are all present. Both tokens are then added to the
 * custom assets in a separate coroutine, and the submitted screen opens with the transaction's
 * info.
 */
package app.swap.confirmation

import web3.TxAction
import app.common.ext.parseDecimalScaled
import app.common.ext.MathPrecision
import app.common.ext.capitalize
import fusion.confirmation.NotEnoughGasMessages
import app.numberformat.NumberFormatter.formatWithSuffix
import app.quote.SwapState as WarningLevel
import app.settings3.AssetsSettingsRepository.AssetsSettingsRepositoryImpls.addCustomTokenIfNeeded
import app.gas.GasScope
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.data.entities.tx.NewDalraNoInfo
import io.lanrerex.android.data.entities.tx.TxHistoryItemType
import io.lanrerex.android.data.remote.response.swap.RawSwap
import java.math.BigDecimal
import kotlinx.coroutines.launch
import app.network.NetworkConfig
import app.util4.CoroutineScopes
import app.util4.CrashReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds one swap response and its two tokens for a single submission; the quote, settings and
 * repositories come from the view model.
 */
internal class SwapConfirmAction(
    private val viewModel: SwapConfirmationViewModel,
    private val swap: RawSwap,
    private val fromToken: TokenModel,
    private val toToken: TokenModel
) {

    /**
     * Writes itemsLiveData.value directly, which LiveData allows only on the main thread, so this
     * must run in a main-thread context; only the repository work is moved to IO.
     */
    suspend operator fun invoke() {
        with(viewModel) {
            // Resets the item state to the no-warning state before the gas check runs.
            itemsLiveData.value = NoWarningState.INSTANCE

            // The gas check runs before building, so nothing is broadcast when the wallet cannot
            // pay. The swap's tx must already be present, or the non-null assertion throws.
            // The check and the send read the database, so they run off the main thread.
            val canSend = withContext(Dispatchers.IO) {
                tokenApprovalHelper(
                    GasScope.SWAP,
                    quote.amount,
                    swap.tx!!.gas.toString(),
                    quote.fromTokenAddress
                )
            }

            // With too little gas, shows the not-enough-gas info screen, sets the danger state and
            // returns before any transaction is built.
            if (!canSend) {
                navigate(navigationDirections.createShowcaseInfo(NotEnoughGasMessages.buildNotEnoughGasMessage(app = application)))
                itemsLiveData.value = DangerWarningState.INSTANCE
                return
            }

            // The rabbit-hole flag picks the action and the view model's current nonce is passed
            // as it is; a null result from the builder throws at the non-null assertion after the
            // context switch.
            val tx = withContext(Dispatchers.IO) {
                transactionBuilder.getHistorySwap(
                    swap,
                    quote.amount,
                    fromToken,
                    toToken,
                    action = if (rabbitHoleEnabled.value) TxAction.RABBIT_HOLE else TxAction.BROADCAST,
                    nonce = nonce.value
                )
            }!!

            // Sends the RabbitHoleEnabled event only while the flag is on.
            val rabbitHoleValue = rabbitHoleEnabled.value
            if (rabbitHoleValue) {
                analytics.track(
                    AnalyticsEvent.RabbitHoleEnabled
                )
            }

            // The analytics event uses lastSwap's tx sender, not the swap held here; if any link
            // in this chain is null, no event is sent and the call goes on to navigation.
            lastSwap?.let { rawSwap ->
                rawSwap.tx?.let { rawTx ->
                    selectedTokens.value?.fromToken?.let { fromTokenModel ->
                        selectedTokens.value?.toToken?.let { toTokenModel ->
                            val txType = tx.type as? TxHistoryItemType.Swap
                            // A non-swap type is only logged: amounts and USD prices then fall
                            // back to zero in the event.
                            if (txType == null) {
                                CrashReporter.logError("Transaction type is not swap")
                            }
                            // The wallet is looked up by sender address on IO; an unknown wallet
                            // skips the event.
                            withContext(Dispatchers.IO) { walletsRepository.getWallet(rawTx.from) }?.let { wallet ->
                                // Wallet base codes as analytics wallet types
                                val walletType = when (wallet.base) {
                                    // Any base code other than 0, 1, 3 or 4 maps to Address.
                                    0 -> AnalyticsEvent.WalletType.Bip32
                                    1 -> AnalyticsEvent.WalletType.PrivateKey
                                    3 -> AnalyticsEvent.WalletType.LedgerNanoX
                                    4 -> AnalyticsEvent.WalletType.RalvaVik1inch
                                    else -> AnalyticsEvent.WalletType.Address
                                }

                                val fromFiatValueString = txType?.fromAmount
                                // Stays null when the type is not a swap or carries no amount, and
                                // the event then reports zero.
                                val fromValue = if (txType == null || fromFiatValueString == null)
                                    null
                                else
                                    fromFiatValueString.parseDecimalScaled(txType.fromToken.decimals)

                                val toFiatValueString = txType?.toAmount
                                val toValue = if (txType == null || toFiatValueString == null)
                                    null
                                else
                                    toFiatValueString.parseDecimalScaled(txType.toToken.decimals)

                                // The slippage flag is true for any warning level other than
                                // NO_WARNING and false while no level has been set; USD prices
                                // that do not parse as decimals are sent as zero.
                                analytics.track(
                                    AnalyticsEvent.SwapSubmitted(
                                        networkId = tx.chainId,
                                        networkName = NetworkConfig.fromChainId(tx.chainId).name,
                                        fromTokenAddress = fromTokenModel.address,
                                        transactionHash = tx.hash,
                                        hasSlippageWarning = warningLiveData.value?.let { it != WarningLevel.NO_WARNING } ?: false,
                                        rabbitHole = rabbitHoleEnabled.value,
                                        fromAmount = fromValue ?: BigDecimal.ZERO,
                                        toAmount = toValue ?: BigDecimal.ZERO,
                                        fromAmountUsd = txType?.fromTokenPrice?.let { fiatValueString ->
                                            fiatValueString.toBigDecimalOrNull()
                                        } ?: BigDecimal.ZERO,
                                        toAmountUsd = txType?.toTokenPrice?.let { fiatValueString ->
                                            fiatValueString.toBigDecimalOrNull()
                                        } ?: BigDecimal.ZERO,
                                        fromTokenSymbol = fromTokenModel.name,
                                        toTokenSymbol = toTokenModel.name,
                                        quoteType = "CLASSIC".capitalize(),
                                        walletAddress = rawTx.from,
                                        walletType = walletType,
                                        activityTarget = ""
                                    )
                                )
                            }
                        }
                    }
                }
            }

            // Shows amounts in whole units by moving the raw value left by the token decimals, so
            // 1500000 with 6 decimals becomes 1.5 before it is formatted with the token code.
            val fromTokenAmount = formatWithSuffix(quote.amount
                .movePointLeft(fromToken.decimals), MathPrecision.PRECISE, fromToken.code)
            // The received amount comes from the swap response as a raw-unit string.
            val toTokenAmount = formatWithSuffix(BigDecimal(swap.toTokenAmount)
                .movePointLeft(toToken.decimals), MathPrecision.PRECISE, toToken.code)

            val accountId = walletAccount.id
            // The subtitle uses the formatted amounts, while fromAmount and toAmount keep the raw,
            // unscaled values.
            val txInfo = NewDalraNoInfo.Swap(
                chainId = accountId,
                trxHash = tx.hash,
                subtitle = application.getString(R.string.text_swap_of_to, fromTokenAmount, toTokenAmount),
                fromTokenAddress = fromToken.address,
                toTokenAddress = toToken.address,
                fromAmount = quote.amount.toString(),
                toAmount = swap.toTokenAmount
            )

            val swapScreenExitDirection = navigationDirections.createSwapSubmittedScreen(txInfo)

            // Runs as a coroutine outside this call's own scope, so navigation does not wait for
            // the tokens to be added.
            CoroutineScopes.appScope.launch {
                assetsSettingsRepository.addCustomTokenIfNeeded(fromToken)
                assetsSettingsRepository.addCustomTokenIfNeeded(toToken)
            }

            // Opens the submitted screen whether or not the analytics event was sent.
            navigate(directions = swapScreenExitDirection)
        }
    }
}

/*
 * Builds the signing input and the history record for a RawSwap. getHistorySwap checks that the
 * swap has a tx and that a wallet is selected, and it values both sides with prices from
 * getUsdPrices. It then calls getSwapTx and passes the returned builder, with a Swap history type,
 * to createHistoryItem under GasScope.SWAP. getSwapTx takes the transaction data, gas limit and
 * fee from the swap's tx and hands them to unsignedTransactionDataBuilder.
 */
package app.swap

import web3.TxAction
import app.common.ext.toBigDecimalScaled
import app.gas.GasScope
import send.SendAction
import app.settings3.AppSettingsRepository
import tokens.flows.GetTokenUsdPriceUseCaseImpl
import app.transaction.UnsignedTransactionDataBuilder
import app.transaction3.TransactionBuilder
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.entities.tx.TxHistoryItem
import io.lanrerex.android.data.entities.tx.TxHistoryItemType
import io.lanrerex.android.data.remote.response.swap.RawSwap
import io.lanrerex.android.data.entities.token.RawTokenWithTags
import io.lanrerex.android.data.entities.token.TokenModel
import java.math.BigDecimal
import wallet.core.jni.proto.Ethereum

class RequestSwapUseCaseImpl(
    private val buildSwapTransactionUseCase: BuildSwapTransactionUseCase,
    private val unsignedTransactionDataBuilder: UnsignedTransactionDataBuilder,
    private val appSettingsRepository: AppSettingsRepository,
    private val txHistoryRepository: TransactionBuilder,
    private val balanceUseCase: GetTokenUsdPriceUseCaseImpl,
) : RequestSwapUseCase {
    override suspend fun getHistorySwap(
        swap: RawSwap,
        amount: BigDecimal,
        fromToken: TokenModel,
        toToken: TokenModel,
        action: TxAction,
        nonce: Long?
    ): TxHistoryItem? {
        // This method throws when the swap has no tx or no wallet is selected, whereas getSwapTx
        // below uses tx!! and falls back to an empty wallet address.
        val tx = swap.tx ?: throw Exception("no tx in swap response")
        val networkConfig = appSettingsRepository.getNetworkConfig()
        val walletAddress = appSettingsRepository.currentWalletAddress
            ?: throw Exception("wallet not found")
        val tokens = listOf(fromToken.address, toToken.address)

        val prices = balanceUseCase.getUsdPrices(networkConfig, tokens)
        // amount is in base units, so movePointLeft(decimals) converts it before it is multiplied
        // by the price, e.g. 1500000 with 6 decimals gives 1.5. A token missing from prices gives
        // null here.
        val fromTokenPrice =
            prices[fromToken.address]?.multiply(amount.movePointLeft(fromToken.decimals))
        val toTokenPrice =
            prices[toToken.address]?.multiply(swap.toTokenAmount.toBigDecimalScaled(toToken.decimals))
        // fromToken.address is what getSwapTx compares with the network's native token to choose
        // the transaction data.
        val swapTx = getSwapTx(swap, fromToken.address, action, nonce)

        val txHistoryItemType = TxHistoryItemType.Swap(
            contract = tx.to,
            fromToken = fromToken.toRawWithTags(),
            toToken = toToken.toRawWithTags(),
            fromAmount = amount.toString(),
            toAmount = swap.toTokenAmount,
            fromTokenPrice = fromTokenPrice.toString(),
            toTokenPrice = toTokenPrice.toString(),
        )
        return txHistoryRepository.createHistoryItem(
            GasScope.SWAP,
            walletAddress,
            networkConfig,
            swapTx,
            txHistoryItemType,
            txAction = action
        )
    }

    override suspend fun getSwapTx(
        swap: RawSwap,
        address: String,
        action: TxAction,
        nonce: Long?
    ): Ethereum.SigningInput.Builder {
        val tx = swap.tx!!
        val networkConfig = appSettingsRepository.getNetworkConfig()
        val walletAddress = appSettingsRepository.currentWalletAddress ?: ""
        // The comparison ignores letter case, so a differently cased address of the native token
        // still counts as native.
        val isNativeToken = networkConfig.nativeToken.address.equals(address, true)
        val swapTransactionData = buildSwapTransactionUseCase.buildTransaction(tx, isNativeToken)

        val gasLimit = tx.gas?.toString() ?: throw Exception("no gas limit")
        // The tx's gas fields choose the fee type. A gasPrice means a legacy fee. Otherwise the
        // fee is EIP-1559, where maxFeePerGas and maxPriorityFeePerGas must both be present or !!
        // throws, and baseFee is left at zero.
        val gasFee = tx.gasPrice?.let {
            // Legacy transaction
            GasFee.Legacy(BigDecimal(it), GasFee.GasFeeSpeed.CUSTOM)
        } ?: run {
            // EIP-1559 transaction
            GasFee.Eip1559(
                baseFee = BigDecimal.ZERO,
                maxFee = BigDecimal(tx.maxFeePerGas!!),
                maxPriorityFee = BigDecimal(tx.maxPriorityFeePerGas!!),
                priority = GasFee.GasFeePriority.CUSTOM
            )
        }

        return unsignedTransactionDataBuilder.build(
            transaction = swapTransactionData,
            address = walletAddress,
            network = networkConfig,
            toAddress = tx.to,
            fee = gasFee,
            gasLimit = gasLimit,
            nonce = nonce,
            action = SendAction.SWAP,
            tx = action
        )
    }

    /**
     * Copies the token's fields into the RawTokenWithTags form that the Swap history type stores.
     */
    private fun TokenModel.toRawWithTags() =
        RawTokenWithTags(chainId, address, name, decimals, code, imageUrl, tags, providerNames)
}

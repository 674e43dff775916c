/*
 * Drives the cancel-order variant of the history transaction-change screen by overriding hooks of
 * BaseHistoryTxChangeViewModel. parseSigningInput turns the cancel call data that
 * CancelFusionItemUseCase returns for arguments.hash into a signing input. onTxChangeConfirmed
 * submits the base class's signingInput with its fallback fee. The outcome goes back to the caller
 * as a cancelOrderSubmitted result carrying the chain id, the order hash and the new transaction's
 * hash.
 */
package app.history.cancel2

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.fusion.usecase.CancelFusionItemUseCase
import app.gas3.GasEstimatorImpl
import app.gas3.GetGasFeeFromTxUseCase
import app.gas3.GetPridaVoUseCaseImpl
import app.history.HistoryRepository
import app.history.txchange.BaseHistoryTxChangeViewModel
import app.navigation2.SigningSenderImpl
import app.network.ZkSyncEraNetwork
import app.transaction.ContractGenericTransactionFactory
import app.transaction.UnsignedTransactionDataBuilder
import app.settings3.AppSettingsRepository
import io.lanrerex.android.R
import io.lanrerex.android.data.blockchain.gas.feeValue
import io.lanrerex.android.data.entities.tx.TxHistoryItemType
import io.lanrerex.android.data.history.api.model.HistoryListItem
import kotlinx.coroutines.flow.first
import send.SendAction
import txspeedup.SpeedUpTxUseCase
import ui.cells.InfoStatusMessageCell
import wallet.core.jni.proto.Ethereum
import web3.TxAction

class HistoryCancelOrderViewModel(
    application: Application,
    appSettingsRepository: AppSettingsRepository,
    savedStateHandle: SavedStateHandle,
    historyRepository: HistoryRepository,
    getGasFeeFromTxUseCase: GetGasFeeFromTxUseCase,
    gasEstimator: GasEstimatorImpl,
    signingSender: SigningSenderImpl,

    private val getPridaVoRepository: GetPridaVoUseCaseImpl,
    private val getCancelFusionItemUseCase: CancelFusionItemUseCase,
    private val signingRepository: ContractGenericTransactionFactory,
    private val transactionBuilder: UnsignedTransactionDataBuilder,
    private val transactionRepository: SpeedUpTxUseCase,
) : BaseHistoryTxChangeViewModel(
    application,
    appSettingsRepository,
    savedStateHandle,
    historyRepository,
    getGasFeeFromTxUseCase,
    gasEstimator,
    signingSender,
) {
    /**
     * The history item is not read; the body is always a single status cell with the cancel
     * message.
     */
    override suspend fun buildProtocolItems(
        item: HistoryListItem
    ): List<Any> = listOf(
        InfoStatusMessageCell(application.getString(R.string.text_history_order_cancel_message), null)
    )

    /**
     * Yields null when the use case has no cancel data or the first emitted fee list is empty,
     * since maxByOrNull gives null there; first() waits for one emission and uses only that list.
     */
    override suspend fun parseSigningInput(): Ethereum.SigningInput? {
        // The screen's hash argument is passed as the order id.
        val txData = getCancelFusionItemUseCase(
            network = network,
            orderId = arguments.hash,
            address = walletAddress,
        )
            ?: return null

        val generic = signingRepository.create(
            txData.callDataOrDefault(), null
        )
        // Pick the most expensive available fee so the cancellation is mined first
        val gasFee = getPridaVoRepository.getPridaVoFlow(network).first().maxByOrNull { it.feeValue } ?: return null
        // The spender is the first address only on zkSync Era and the second on every other
        // network. The use case hands its gas estimate in the item's value. The nonce is resolved
        // for the BROADCAST action on this network and wallet, the action the cancel is sent with.
        return transactionBuilder.build(
            transaction = generic,
            address = walletAddress,
            network = network,
            toAddress = if (network == ZkSyncEraNetwork.instance) "0x6fd4383cb451173d5f9304f041c7bcbf27d561ff" else "0x111111125421ca6dc452d289314280a0f8842a65",
            fee = gasFee,
            gasLimit = txData.gasLimit ?: txData.value,
            nonce = null,
            action = SendAction.SEND,
            tx = TxAction.BROADCAST,
        ).build()
    }

    /**
     * The incoming label is ignored, so every label maps to the cancel-transaction title.
     */
    override fun formatLabel(label: String): String {
        return application.getString(R.string.title_cancel_transaction)
    }

    /**
     * Does nothing unless both the fallback fee and the signing input are present. Loading is
     * switched on before the job and off in finally, so it resets after success and after failure.
     */
    override fun onTxChangeConfirmed() {
        val fee = fallbackGasFeeFlow.value ?: return
        val signingInput = signingInput ?: return
        setLoading(true)
        launchJob {
            try {
                val item = transactionRepository.execute(
                    SpeedUpTxUseCase.Params(
                        network = network,
                        walletAddress = walletAddress,
                        signingInput = signingInput,
                        fee = fee,
                        itemType = TxHistoryItemType.FusionCancel,
                        isRabbitHole = false,
                    )
                )
                // cancellationHash comes from the item the speed-up use case returns, while
                // chainId and hash are copied from the screen's arguments.
                val args = Bundle().apply {
                    putInt("chainId", arguments.chainId)
                    putString("hash", arguments.hash)
                    putString("cancellationHash", item.hash)
                }
                sendResult("cancelOrderSubmitted", args)
                // close runs only after the result is sent; an exception anywhere in the try skips
                // the remaining steps and is shown instead.
                signingSender.close()
            } catch (e: Exception) {
                showError(e)
            } finally {
                setLoading(false)
            }
        }
    }
}

/*
 * Turns a token send request first into a signing input and then into a broadcast history entry.
 * sendTransaction calls buildSendTx, which encodes the transfer with the send builder and passes
 * it to the submitter together with the selected wallet, network config, gas fee, value and
 * deadline. The builder that comes back goes to createHistoryItem with BROADCAST, and the hash of
 * the resulting item is returned. Both methods throw when no wallet address is selected.
 */
package app.transaction

import app.gas.GasScope
import app.operation.SendAction
import app.settings3.AppSettingsRepository
import app.transaction3.SendBuilder
import app.transaction3.TransactionActionMarker
import app.transaction3.TransactionBuilder
import app.transaction3.TransactionSubmitter
import web3.TxAction
import domain.swap.model.TransactionRequest
import io.lanrerex.android.data.entities.tx.TxHistoryItemType
import wallet.core.jni.proto.Ethereum

class SendRequestUseCase(
    private val txBuilder: SendBuilder,
    private val sendUseCase: TransactionSubmitter,
    private val appSettings: AppSettingsRepository,
    private val broadcastUseCase: TransactionBuilder,
) : TransactionActionMarker {
    suspend fun buildSendTx(request: TransactionRequest): Ethereum.SigningInput.Builder {
        // The amount is scaled by moving the decimal point the token's decimals places right, e.g.
        // 1.5 with 6 places becomes 1500000; any remaining fraction is dropped by toBigInteger().
        val dec = request.amountBase.movePointRight(request.decimals).toBigInteger()
        val tx = txBuilder.buildTransaction(
            request.toWalletAddress,
            dec,
            request.approved,
            request.memo
        )
        // An approved request sends the submitter the recipient address, and any other request
        // sends the token address.
        val address =
            if (request.approved) request.toWalletAddress else request.toTokenAddress

        val owner = appSettings.selectedWalletAddress ?: throw RuntimeException("no selected wallet")
        return sendUseCase.submit(
            tx,
            owner,
            appSettings.networkConfig,
            address,
            request.gasFee,
            request.value.toString(),
            request.deadline,
            SendAction.send
        )
    }

    override suspend fun sendTransaction(request: TransactionRequest): String {
        // The scaled amount is computed here the same way as in buildSendTx and is stored as a
        // decimal string in the Send history record.
        val dec = request.amountBase.movePointRight(request.decimals).toBigInteger()

        val owner = appSettings.selectedWalletAddress ?: throw RuntimeException("no selected wallet")
        val param = TxHistoryItemType.Send(
            request.toWalletAddress,
            request.toTokenAddress,
            dec.toString()
        )
        val tx = broadcastUseCase.createHistoryItem(
            GasScope.SEND,
            owner,
            appSettings.networkConfig,
            buildSendTx(request),
            param,
            TxAction.BROADCAST,
            request.errorMessage
        )
        return tx.hash
    }
}

/*
 * Fills the fee fields of a signing input according to the kind of gas fee, then hands it to
 * TxSenderUseCase to create a history item. The request's own signingInput is left unchanged
 * because toBuilder() returns a separate builder.
 */
package app.transaction

import app.common.ext.bigDecimalToByteString
import app.signing.TransactionHistorySender
import app.gas.GasScope
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.entities.tx.TxHistoryItem
import web3.TxAction
import wallet.core.jni.proto.Ethereum

class TransactionSender constructor(
  private val sender: TxSenderUseCase,
) : TransactionHistorySender {
  override suspend fun send(request: TransactionHistorySender.Request): TxHistoryItem {
    val builder = request.signingInput.toBuilder()
    when (val gasFee = request.gasFee) {
      is GasFee.Eip1559 -> {
        builder.apply {
          txMode = Ethereum.TransactionMode.Enveloped
          maxInclusionFeePerGas = gasFee.maxPriorityFee.bigDecimalToByteString()
          maxFeePerGas = gasFee.maxFee.bigDecimalToByteString()
        }
      }
      else -> {
        builder.apply {
          txMode = Ethereum.TransactionMode.Legacy
          gasPrice = (gasFee as GasFee.Legacy).value.bigDecimalToByteString()
        }
      }
    }

    val txDestination = if (request.rabbitHole) TxAction.RABBIT_HOLE else TxAction.BROADCAST
    return sender.createHistoryItem(
      gasScope = GasScope.TEMP,
      walletAddress = request.walletAddress,
      network = request.network,
      builder = builder,
      txType = request.type,
      destination = txDestination
    )
  }
}

package speedup

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.common.ext.MathPrecision
import app.common.ext.hexToBigInteger
import app.common.ext.shortenAddress
import app.confirm.ConfirmRow
import app.gas.storage.PridaVoRepositoryImpl
import app.gas3.GetGasFeeFromTxUseCase
import app.history.txchange.BaseHistoryTxChangeViewModel
import app.numberformat.NumberFormatter
import app.settings3.AppSettingsRepository
import app.transaction.ContractGenericTransactionFactory
import app.transaction.NonceResolver
import app.transaction.TransactionSigner
import app.transaction.TransferTransactionFactory
import io.lanrerex.android.R
import kotlinx.serialization.json.JsonObject
import web3.Web3Api
import java.math.BigDecimal

/**
 * Speed-up screen for a pending history transaction: shows the original transaction and, on
 * confirm, resubmits it (same receiver, value, data and nonce) with the higher fee.
 */
class HistorySpeedUpViewModel(
    application: Application,
    appSettingsRepository: AppSettingsRepository,
    savedStateHandle: SavedStateHandle,
    pridaVo: PridaVoRepositoryImpl,
    web3: Web3Api,
    nonceResolver: NonceResolver,
    signer: TransactionSigner,
    getGasFeeFromTxUseCase: GetGasFeeFromTxUseCase,
) : BaseHistoryTxChangeViewModel(
    application, appSettingsRepository, savedStateHandle, pridaVo, web3, nonceResolver, signer, getGasFeeFromTxUseCase,
) {

    override fun buildProtocolItems(tx: JsonObject): List<Any> = listOf(
        ConfirmRow(application.getString(R.string.title_confirm_to), tx.field("to")!!.shortenAddress()),
        ConfirmRow(
            application.getString(R.string.title_confirm_amount),
            NumberFormatter.formatWithSuffix(
                BigDecimal(tx.field("value")!!.hexToBigInteger()).movePointLeft(18), MathPrecision.PRECISE, network.nativeToken.symbol,
            ),
        ),
    )

    override fun formatLabel(title: String): String = application.getString(R.string.title_speed_up_transaction)

    override fun onTxChangeConfirmed() {
        // Confirm is a no-op until the fee and the original transaction have loaded.
        val tx = txItem ?: return
        if (fallbackGasFeeFlow.value == null) return
        launchJob {
            val to = tx.field("to")!!
            val value = tx.field("value")!!
            val data = tx.field("input") ?: "0x"
            val transaction = if (data == "0x") {
                TransferTransactionFactory().build(to, value.hexToBigInteger(), true, null)
            } else {
                ContractGenericTransactionFactory().create(data, value)
            }
            val hash = replace(transaction, to) ?: return@launchJob
            sendResult(REQUEST_SPEED_UP_TX_SUBMITTED, Bundle().apply {
                putInt("chainId", arguments.chainId)
                putString("hash", hash)
            })
        }
    }

    companion object {
        /**
         * Result key the caller listens on; the bundle holds chainId and the replacement's hash.
         */
        const val REQUEST_SPEED_UP_TX_SUBMITTED = "speedUpTxSubmitted"
    }
}

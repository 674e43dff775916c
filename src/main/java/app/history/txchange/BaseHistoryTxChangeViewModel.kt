package app.history.txchange

import android.app.Application
import app.common.ext.MathPrecision
import app.common.ext.bigIntegerToByteString
import app.common.ext.hexToBigInteger
import app.confirm.ConfirmRow
import app.gas.storage.PridaVoRepositoryImpl
import app.gas3.GetGasFeeFromTxUseCase
import app.navigation3.ToDalraNo
import app.network.NetworkConfig
import app.numberformat.NumberFormatter
import app.settings3.AppSettingsRepository
import app.transaction.NonceResolver
import app.transaction.SignTransactionJob
import app.transaction.TransactionSigner
import app.transaction.UnsignedTransactionDataBuilder
import app.util4.ErrorMessages
import androidx.lifecycle.SavedStateHandle
import io.lanrerex.android.R
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.blockchain.gas.feeValue
import io.lanrerex.android.data.entities.tx.NewDalraNoInfo
import io.lanrerex.android.data.model.exceptions.ApiException
import io.lanrerex.android.feature.history.impl.confirmation.BaseHistoryTxChangeArguments
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import popup.PopupMessageConfig
import send.SendAction
import send.confirmation.SendConfirmationViewModel
import wallet.core.jni.proto.Ethereum
import web3.TxAction
import web3.Web3Api
import java.math.BigDecimal

/**
 * Base view model for confirming a change of a pending transaction taken from history: the
 * original transaction is read from the node, a higher fee is proposed for it (the use case's
 * raised fee or the node's highest tier) and the replacement is signed with the original nonce.
 */
abstract class BaseHistoryTxChangeViewModel(
    val application: Application,
    appSettingsRepository: AppSettingsRepository,
    savedStateHandle: SavedStateHandle,
    private val pridaVo: PridaVoRepositoryImpl,
    private val web3: Web3Api,
    private val nonceResolver: NonceResolver,
    private val signer: TransactionSigner,
    private val feeUseCase: GetGasFeeFromTxUseCase,
) : SendConfirmationViewModel() {

    /**
     * Construction fails if the "args" entry is missing from the saved state.
     */
    protected val arguments: BaseHistoryTxChangeArguments =
        requireNotNull(savedStateHandle.get<BaseHistoryTxChangeArguments>("args")) { "args is null" }

    // Fee calculated for the replacement
    protected val fallbackGasFeeFlow: MutableStateFlow<GasFee?> = MutableStateFlow(null)

    /** The original transaction as the node gives it (eth_getTransactionByHash). */
    protected var txItem: JsonObject? = null

    protected val network: NetworkConfig = NetworkConfig.fromChainId(arguments.chainId)
    protected val walletAddress: String =
        requireNotNull(appSettingsRepository.walletAddress()) { "Wallet address is null" }

    /**
     * A transaction the node does not know, or one already mined, cannot be changed: the screen
     * says so and offers nothing to confirm.
     */
    init {
        launchJob {
            val tx = try {
                web3.getTransactionByHash(network, arguments.hash)
            } catch (e: Exception) {
                null
            }
            if (tx == null || tx.field("blockHash") != null) {
                enabled.postValue(false)
                postMessage(PopupMessageConfig(message = application.getString(R.string.text_tx_change_failed, formatLabel("").trim())))
                return@launchJob
            }
            txItem = tx
            runCatching { pridaVo.refresh(network) }
            fallbackGasFeeFlow.value = feeUseCase.suggestGasFees(originalFee(tx), pridaVo.getFees(network), network)
                .maxByOrNull { it.feeValue }
            items.postValue(buildConfirmationItems(tx, fallbackGasFeeFlow.value))
        }
    }

    /** The original fee as a signing input carries it, the form the fee use case reads. */
    private fun originalFee(tx: JsonObject): Ethereum.SigningInput {
        val input = Ethereum.SigningInput.newBuilder()
        val gasPrice = tx.field("gasPrice")!!.hexToBigInteger()
        if (network.eip1559Enabled) {
            // A legacy transaction on an EIP-1559 chain pays its gas price as both fees.
            input.maxFeePerGas = bigIntegerToByteString(tx.field("maxFeePerGas")?.hexToBigInteger() ?: gasPrice)
            input.maxInclusionFeePerGas = bigIntegerToByteString(tx.field("maxPriorityFeePerGas")?.hexToBigInteger() ?: gasPrice)
        } else {
            input.gasPrice = bigIntegerToByteString(gasPrice)
        }
        return input.build()
    }

    protected fun JsonObject.field(name: String): String? =
        (get(name) as? JsonPrimitive)?.takeIf { it.isString }?.jsonPrimitive?.content

    override fun onConfirmClicked() = onTxChangeConfirmed()

    override fun onHoldCompleted() = onTxChangeConfirmed()

    override fun onKeyValueClicked(position: Int) = Unit

    override fun onClose() = navigateBack()

    abstract fun buildProtocolItems(tx: JsonObject): List<Any>
    abstract fun onTxChangeConfirmed()
    abstract fun formatLabel(title: String): String

    private fun buildConfirmationItems(tx: JsonObject, fee: GasFee?): List<Any> = buildList {
        add(ConfirmRow(formatLabel(""), network.name))
        addAll(buildProtocolItems(tx))
        // The most the replacement may cost: its max fee (or gas price) times the original gas.
        val feeText = fee?.let {
            val price = if (it is GasFee.Eip1559) it.maxFee else (it as GasFee.Legacy).value ?: BigDecimal.ZERO
            val cost = price.multiply(BigDecimal(tx.field("gas")!!.hexToBigInteger())).movePointLeft(18)
            NumberFormatter.formatWithSuffix(cost, MathPrecision.PRECISE, network.nativeToken.symbol)
        } ?: ""
        add(ConfirmRow(application.getString(R.string.title_network_fee), feeText))
        add(ConfirmRow(application.getString(R.string.nonce), "${tx.field("nonce")!!.hexToBigInteger()}"))
    }

    /**
     * Signs [transaction] to [to] with the original nonce and gas and the new fee, broadcasts it
     * and opens the submitted screen of the replacement. Returns its hash, or null after showing
     * the node's refusal.
     */
    protected suspend fun replace(transaction: Ethereum.Transaction, to: String): String? {
        val tx = txItem ?: return null
        val fee = fallbackGasFeeFlow.value ?: return null
        setLoading(true)
        return try {
            val input = UnsignedTransactionDataBuilder(nonceResolver).build(
                transaction, walletAddress, network, to, fee, tx.field("gas")!!.hexToBigInteger().toString(),
                tx.field("nonce")!!.hexToBigInteger().toLong(), SendAction.STAKING, TxAction.BROADCAST,
            )
            val raw = SignTransactionJob(signer, walletAddress, input).sign()
            val hash = requireNotNull(web3.sendTransaction(network, TxAction.BROADCAST, raw)) { "no hash" }
            navigate(ToDalraNo(NewDalraNoInfo.Common(network.chainId, hash)))
            hash
        } catch (e: Exception) {
            showError(e)
            null
        } finally {
            setLoading(false)
        }
    }

    fun showError(e: Exception) {
        val message = when (e) {
            is ApiException -> application.getString(
                R.string.text_tx_change_failed,
                formatLabel("").trim(),
            )

            else -> ErrorMessages.getErrorMessage(application, e)
        }
        postMessage(PopupMessageConfig(message!!, R.id.sendConfirmationConfirmLayout))
    }
}

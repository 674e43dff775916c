/*
 * Loads a transaction from history by chain id and hash, shows it as confirmation rows and
 * resubmits its signing input with a chosen fee. The init job fetches the transaction on IO and
 * posts rows without a fee. It then parses the stored raw data into an Ethereum signing input and
 * connects two flows: the fee the user picks in gasFeeFlow goes through the fee use case into
 * fallbackGasFeeFlow, and each value there rebuilds the rows. Subclasses supply the protocol rows,
 * the label text and the step after the change is confirmed. onHoldCompleted submits the input
 * with the picked fee, or else with the calculated one.
 */
package app.history.txchange

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.diff.FeeItem
import app.gas.GasScope
import app.gas3.GasEstimatorImpl
import app.gas3.GetGasFeeFromTxUseCase
import app.history.HistoryRepository
import app.navigation2.SigningSenderImpl
import app.navigation3.ToTxChangeSysaVik
import app.network.NetworkConfig
import app.settings3.AppSettingsRepository
import app.signing.SigningSender
import app.transaction2.TxGasFeeUseCase
import app.util4.ErrorMessages
import io.lanrerex.android.R
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.history.api.model.HistoryListItem
import io.lanrerex.android.data.model.exceptions.ApiException
import io.lanrerex.android.feature.gas.impl.txchange.SpeedUpOrCancelSysaVikArguments
import io.lanrerex.android.feature.history.impl.confirmation.BaseHistoryTxChangeArguments
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import popup.PopupMessageConfig
import send.confirmation.SendConfirmationViewModel
import ui.cells.ChipItem
import ui.cells.LabelItem
import ui.cells.NetworkDotItem
import ui.cells.SpacerDecoration
import wallet.core.jni.EthereumAbiValue
import wallet.core.jni.proto.Ethereum
import java.math.BigDecimal

/**
 * Base view model for confirming a change of a transaction taken from history.
 */
abstract class BaseHistoryTxChangeViewModel(
    val application: Application,
    appSettingsRepository: AppSettingsRepository,
    savedStateHandle: SavedStateHandle,
    private val historyRepository: HistoryRepository,
    feeUseCase: GetGasFeeFromTxUseCase,
    gasEstimator: GasEstimatorImpl,
    signingSenderImpl: SigningSenderImpl,
) : SendConfirmationViewModel() {

    protected val appSettings: AppSettingsRepository = appSettingsRepository

    private val feeRepository: TxGasFeeUseCase = feeUseCase
    private val gasLimitProvider: GasEstimatorImpl = gasEstimator
    protected val signingSender: SigningSender = signingSenderImpl

    /**
     * Building the view model throws IllegalArgumentException when the saved state holds nothing
     * under "args".
     */
    protected val arguments: BaseHistoryTxChangeArguments =
        requireNotNull(savedStateHandle.get<BaseHistoryTxChangeArguments>("args")) { "args is null" }

    // Fee picked by the user on the gas selection screen
    private val gasFeeFlow: MutableStateFlow<GasFee?> = MutableStateFlow(null)

    // Fee calculated for the transaction, used when the user picked none
    protected val fallbackGasFeeFlow: MutableStateFlow<GasFee?> = MutableStateFlow(null)
    /**
     * Both stay null until the init job sets them, and the methods below that need them return
     * early while they are null.
     */
    protected var txItem: HistoryListItem? = null
    protected var signingInput: Ethereum.SigningInput? = null

    val network: NetworkConfig = NetworkConfig.ChainLookup2.fromChainId(arguments.chainId)
    protected val walletAddress: String =
        requireNotNull(appSettingsRepository.walletAddress()) { "Wallet address is null" }

    init {
        // Started from the main thread's queue, so only once the subclass (whose fields build the
        // protocol rows) is built; from init on IO it raced them.
        launchJob(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                val tx = historyRepository.findTransaction(arguments.chainId, arguments.hash)
                if (tx == null) {
                    // With no matching transaction the signing flow is closed and no rows are ever
                    // posted.
                    signingSender.close()
                    return@withContext
                }
                txItem = tx
                // These first rows have no fee and no nonce chip, because signingInput is still
                // null, so both lookups in buildConfirmationItems fail and fall back.
                items.postValue(buildConfirmationItems(tx, null))
                // With no raw data, neither flow starts, the fee row stays a placeholder and taps
                // on it are ignored.
                val input = parseSigningInput() ?: return@withContext
                signingInput = input

                // gasFeeFlow starts at null, so the use case is first observed with no pick.
                // flatMapLatest cancels the observation for an earlier pick when a new one
                // arrives.
                gasFeeFlow
                    .flatMapLatest { fee -> feeRepository.observeGasFee(input, network, fee) }
                    .onEach { fallbackGasFeeFlow.value = it }
                    .launchIn(viewModelScope + Dispatchers.IO)

                // Every new fee rebuilds the whole list, which calls buildProtocolItems again.
                fallbackGasFeeFlow
                    .onEach { items.postValue(buildConfirmationItems(tx, it)) }
                    .launchIn(viewModelScope + Dispatchers.IO)
            }
        }
    }

    /** The fee row opens the fee choice (p6's sheet), which answers under "sysaVikPriority". */
    final override fun onKeyValueClicked(position: Int) {
        val input = signingInput ?: return
        // Only a tap on a FeeItem row in the current list opens the sheet; an index of -1 or one
        // past the end gives null and returns.
        if (items.value?.getOrNull(position) !is FeeItem) return
        // The current pick, which may be null, goes along with the signing input bytes.
        navigate(ToTxChangeSysaVik(SpeedUpOrCancelSysaVikArguments(network.chainId, txSigningInputBytes = input.toByteArray(), gasFee = gasFeeFlow.value)))
    }

    override fun onClose() = signingSender.close()

    final override fun onFragmentResult(requestKey: String, result: Bundle) {
        super.onFragmentResult(requestKey, result)
        when (requestKey) {
            "sysaVikPriority" -> {
                // A missing result, or one that is not a GasFee, keeps the previous pick.
                val value = result.getParcelable<android.os.Parcelable>("priority") as? GasFee
                gasFeeFlow.value = value ?: gasFeeFlow.value
            }

            "txChangeConfirm" -> {
                onTxChangeConfirmed()
            }
        }
    }

    final override fun onConfirmClicked() {
        signingSender.showConfirmation()
    }

    final override fun onHoldCompleted() {
        val input = signingInput?.toByteArray() ?: return
        // The user's pick wins over the calculated fee; when neither is set, a null fee is
        // submitted.
        val fee = gasFeeFlow.value ?: fallbackGasFeeFlow.value
        signingSender.submit(network.chainId, input, fee, GasScope.SWAP)
    }

    abstract suspend fun buildProtocolItems(tx: HistoryListItem): List<Any>
    abstract fun onTxChangeConfirmed()
    abstract fun formatLabel(title: String): String

    /**
     * Returns null when the transaction has no raw data; bytes that are not a valid SigningInput
     * message make parseFrom throw.
     */
    open suspend fun parseSigningInput(): Ethereum.SigningInput? {
        val data = txItem?.rawData ?: return null
        return Ethereum.SigningInput.parseFrom(data)
    }

    private suspend fun buildConfirmationItems(
        tx: HistoryListItem,
        fee: GasFee?
    ): List<Any> {
        val items = buildList<Any> {
            // The history title is lowercased before formatLabel; a missing title passes an empty
            // string.
            val title = formatLabel(tx.content.title?.text?.lowercase() ?: "")
            add(LabelItem(title))
            add(NetworkDotItem(network))

            addAll(buildProtocolItems(tx))

            add(SpacerDecoration())

            // The gas limit bytes are decoded as a big-endian uint256 string, so bytes 0x52 0x08
            // give 21000. Any failure, including a missing input, leaves the placeholder
            // FeeItem().
            val feeItem = fee?.let {
                try {
                    val gasLimit = requireNotNull(signingInput?.gasLimit?.toByteArray()) {
                        "GasLimit must be non-null"
                    }
                    gasLimitProvider.estimateWithDefaults(
                        gasLimit = BigDecimal(EthereumAbiValue.decodeUInt256(gasLimit)),
                        fee = fee,
                        network = network
                    )
                } catch (e: Exception) {
                    null
                }
            }
            add(feeItem ?: FeeItem())

            // The nonce is decoded the same way, so a single byte 0x05 gives a chip reading 5. A
            // missing input or a value too large for a Long drops the chip.
            val nonceChip = try {
                val nonce = requireNotNull(signingInput?.nonce?.toByteArray()) { "Nonce must be non-null" }
                EthereumAbiValue.decodeUInt256(nonce).toLong()
            } catch (e: Exception) {
                null
            }

            nonceChip?.let {
                add(ChipItem(keyText = application.getString(R.string.nonce), valueText = "$it"))
            }
        }

        return items
    }

    /**
     * API failures show the generic change-failed text with the subclass label; other errors go
     * through ErrorMessages. The popup is anchored to the confirm layout.
     */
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

package app.history.cancel2

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.gas2.GasFeeProvider
import app.gas3.GetGasFeeFromTxUseCase
import app.history.HistoryRepository
import app.history.txchange.BaseHistoryTxChangeViewModel
import app.network.ZkSyncEraNetwork
import app.settings3.AdvancedSettingsRepository
import app.settings3.AppSettingsRepository
import app.transaction.ContractGenericTransactionFactory
import app.transaction.NonceResolver
import app.transaction3.TransactionBuilder
import app.transaction3.TransactionSubmitter
import app.navigation2.LoadWalletSettingsContinuation
import app.navigation2.ContactPopupViewModel
import app.data2.AppUpdateRepository
import app.data2.CancelFusionItemUseCase
import io.lanrerex.android.R
import app.gas.GasScope
import io.lanrerex.android.data.blockchain.gas.feeValue
import web3.TxAction
import io.lanrerex.android.data.entities.tx.TxHistoryItemType
import io.lanrerex.android.data.history.api.model.HistoryListItem
import ui.cells.InfoStatusMessageCell
import wallet.core.jni.proto.Ethereum

/**
 * Confirms cancellation of a Fusion order from history. Constructor parameters without val are
 * only passed to the base class.
 */
class HistoryCancelOrderViewModel(
    application: Application,
    appSettingsRepository: AppSettingsRepository,
    advancedSettingsRepository: AdvancedSettingsRepository,
    nonceResolver: NonceResolver,
    contactPopupViewModel: ContactPopupViewModel,
    savedStateHandle: SavedStateHandle,
    historyRepository: HistoryRepository,
    getGasFeeFromTxUseCase: GetGasFeeFromTxUseCase,
    appUpdateRepository: AppUpdateRepository,
    loadWalletSettingsContinuation: LoadWalletSettingsContinuation,

    private val getPridaVoRepository: GasFeeProvider,
    private val getCancelFusionItemUseCase: CancelFusionItemUseCase,
    private val signingRepository: ContractGenericTransactionFactory,
    private val transactionBuilder: TransactionSubmitter,
    private val transactionRepository: TransactionBuilder,
) : BaseHistoryTxChangeViewModel(
    application,
    appSettingsRepository,
    advancedSettingsRepository,
    nonceResolver,
    contactPopupViewModel,
    savedStateHandle,
    historyRepository,
    getGasFeeFromTxUseCase,
    appUpdateRepository,
    loadWalletSettingsContinuation,
) {
    override suspend fun buildProtocolItems(
        item: HistoryListItem
    ): List<Any> = listOf(
        InfoStatusMessageCell(context.getString(R.string.text_history_order_cancel_message), null)
    )

    /**
     * Returns null when the use case gives no cancel data for this hash, so no signing input is
     * built.
     */
    override suspend fun getSigningInput(): Ethereum.SigningInput? {
        val txData = getCancelFusionItemUseCase.execute(
            chain = network,
            address = walletAddress,
            hash = arguments.hash,
        )
            ?: return null

        val generic = signingRepository.create(
            txData.callDataOrDefault(), null
        )
        // Pick the most expensive available fee so the cancellation is mined first
        val gasFee = getPridaVoRepository.getFees(network).maxByOrNull { it.feeValue() }
        // The nonce is resolved for the BROADCAST action on this network and wallet, the same
        // action the confirmed transaction is created with.
        val nonce = nonceResolver.resolveNonce(network, TxAction.BROADCAST, walletAddress)
        // The spender is the first address only on zkSync Era and the second on every other
        // network. gasFee is null when getFees returns no entries.
        return transactionBuilder.submit(
            tx = generic,
            chain = network,
            address = walletAddress,
            gasFee = gasFee,
            spender = if (network == ZkSyncEraNetwork.instance) "0x6fd4383cb451173d5f9304f041c7bcbf27d561ff" else "0x111111125421ca6dc452d289314280a0f8842a65",
            nonce = nonce,
            gasLimit = txData.gasLimit,
        ).build()
    }

    /**
     * The label argument is ignored, so every item is titled with the cancel text.
     */
    override fun formatLabel(label: String): String {
        return context.getString(R.string.title_cancel_transaction)
    }

    /**
     * Loading is switched on before the job starts, and the finally block switches it off after
     * both success and error.
     */
    override fun performConfirm() {
        setLoading(true)
        launchJob {
            try {
                val signingInput = signingInput?.toBuilder()!!
                val item = transactionRepository.create(
                    signingData = signingInput,
                    address = walletAddress,
                    gasScope = GasScope.TEMP,
                    chain = network,
                    type = TxHistoryItemType.FusionCancel,
                    action = TxAction.BROADCAST,
                    skipTxMemol = true,
                )
                // The result carries the chain, the original order hash and the new cancellation
                // hash, so the receiver can link the cancel to its order.
                val args = Bundle().apply {
                    putInt("chainId", arguments.chainId)
                    putString("hash", arguments.hash)
                    putString("cancellationHash", item.hash)
                }
                sendResult("cancelOrderSubmitted", args)
                // The sheet is dismissed only after the result is sent. On an exception it stays
                // open and shows the error.
                signingSender.dismiss()
            } catch (e: Exception) {
                showError(e)
            } finally {
                setLoading(false)
            }
        }
    }
}

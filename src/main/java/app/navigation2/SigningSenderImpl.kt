package app.navigation2

import app.gas.GasScope
import app.nav2.NavEventSink
import app.navigation3.PassCodeUnlockAction
import app.network.NetworkConfig
import app.settings3.AppSettingsRepository
import app.signing.SigningSender
import app.transaction.WalletTransactionSigner
import app.transaction.TransactionSigner
import app.log2.AppLogger
import io.lanrerex.android.data.blockchain.gas.GasFee
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import wallet.core.jni.proto.Ethereum
import web3.TxAction
import web3.Web3Api

/**
 * [SigningSender] on the app's navigation: the confirmation is the passcode screen asked with the
 * "txChangeConfirm" request code; a submitted input is signed with the active wallet's key and
 * broadcast; leaving pops the screen.
 */
class SigningSenderImpl(
    private val router: NavEventSink,
    private val appSettingsRepository: AppSettingsRepository,
    private val signer: TransactionSigner,
    private val web3: Web3Api,
) : SigningSender {

    // Outlives the screen: a broadcast once started is not cancelled by leaving it
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun showConfirmation() = router.navigate(PassCodeUnlockAction(null, null))

    override fun submit(chainId: Int, input: ByteArray, fee: GasFee?, scope: GasScope) {
        val address = appSettingsRepository.walletAddress() ?: return
        val builder = withFee(Ethereum.SigningInput.parseFrom(input).toBuilder(), fee)
        this.scope.launch {
            try {
                val raw = WalletTransactionSigner(signer, address, builder).sign()
                web3.sendTransaction(NetworkConfig.fromChainId(chainId), TxAction.BROADCAST, raw)
            } catch (e: Exception) {
                AppLogger.d(e)
            }
        }
        router.popBack()
    }

    override fun submit() = router.popBack()

    override fun close() = router.popBack()

    companion object {
        /** Puts [fee] into [builder] in its own mode (EIP-1559 or legacy); a null fee keeps the input's. */
        @JvmStatic
        fun withFee(builder: Ethereum.SigningInput.Builder, fee: GasFee?): Ethereum.SigningInput.Builder {
            when (fee) {
                is GasFee.Eip1559 -> {
                    builder.txMode = Ethereum.TransactionMode.Enveloped
                    builder.maxInclusionFeePerGas = app.common.ext.bigIntegerToByteString(fee.maxPriorityFee.toBigInteger())
                    builder.maxFeePerGas = app.common.ext.bigIntegerToByteString(fee.maxFee.toBigInteger())
                }
                is GasFee.Legacy -> {
                    builder.txMode = Ethereum.TransactionMode.Legacy
                    builder.gasPrice = app.common.ext.bigIntegerToByteString(fee.value.toBigInteger())
                }
                null -> Unit
            }
            return builder
        }
    }
}

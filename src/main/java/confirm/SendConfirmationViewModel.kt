package confirm

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.common.ext.MathPrecision
import app.common.ext.shortenAddress
import app.confirm.ConfirmRow
import gas.GasEstimateTarget
import app.gas.GasScope
import app.gas.storage.PridaVoRepositoryImpl
import app.gas3.SelectedGasPriceUseCaseImpl
import app.network.NetworkConfig
import app.numberformat.NumberFormatter
import app.send.confirm.ToSubmitNavAction
import app.send.confirm.ToUnsignedQrNavAction
import app.transaction.EthereumTxSigner
import app.transaction.RawTransactionEncoder
import app.transaction.NonceResolver
import app.transaction.WalletTransactionSigner
import app.transaction.TransactionSigner
import app.transaction.TransferTransactionFactory
import app.transaction.UnsignedTransactionDataBuilder
import app.common.ext.hexToByteArray
import app.common.ext.bigIntegerToHex
import app.nft2.NftStandard
import app.nft2.NftTransferRequest
import app.send.NFTSendModel
import com.google.protobuf.ByteString
import java.math.BigInteger
import crypto.signature.RecoverableSignature
import io.lanrerex.android.data.ralvavik.RalvaVikNative
import io.lanrerex.android.feature.ralvavik.impl.sign.SignDataQrCodeScreenArguments
import io.lanrerex.android.R
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.presentation.ui.send.confirm.SendConfirmationData
import io.lanrerex.android.presentation.ui.send.submitted.SendDalraNoParams
import popup.PopupMessageConfig
import send.SendAction
import web3.TxAction
import web3.Web3Api
import java.math.BigDecimal
import java.nio.ByteBuffer
import java.util.UUID
import wallet.core.jni.proto.Ethereum

/**
 * The send confirmation: shows sender, receiver, amount, network and fee of the form's
 * [SendConfirmationData]; confirming builds the transfer (coin, ERC-20 or NFT), numbers it with the
 * node's nonce, signs it with the sender's key and broadcasts it, then opens the submitted screen.
 * An air-gapped QR wallet signs on its device: the sign request is shown as a QR, and the device's
 * signature QR, read by the scanner, comes back as "signDataScanQr".
 */
class SendConfirmationViewModel(
    private val application: Application,
    private val pridaVo: PridaVoRepositoryImpl,
    private val selectedGas: SelectedGasPriceUseCaseImpl,
    private val web3: Web3Api,
    private val nonceResolver: NonceResolver,
    private val signer: TransactionSigner,
    savedStateHandle: SavedStateHandle,
) : send.confirmation.SendConfirmationViewModel() {

    val confirmationData: SendConfirmationData = requireNotNull(savedStateHandle["data"])

    private val network = NetworkConfig.fromChainId(confirmationData.asset.chainId)
    private val isNative = confirmationData.asset.address.equals(network.nativeToken.address, true)
    // The coin's transfer takes the network's send estimate; a token transfer keeps a fixed limit
    // (the node estimate, app.gas3.EstimateGasLimitUseCaseImpl, is out of the build).
    private val gasLimit = if (isNative) NetworkConfig.estimateGasLimit(network, GasEstimateTarget.SEND).toInt() else 65000
    private var fee: GasFee? = null
    // The transfer shown to the QR wallet, waiting for its signature.
    private var pendingInput: Ethereum.SigningInput.Builder? = null

    init {
        launchJob {
            runCatching { pridaVo.refresh(network) }
            // The fee selected for sends on the network, as the send form showed it.
            fee = runCatching { selectedGas.getGasFee(GasScope.SEND, network) }.getOrNull()
            showItems()
        }
    }

    private fun showItems() {
        val data = confirmationData
        val feeText = fee?.let { NumberFormatter.formatWithSuffix(cost(it), MathPrecision.PRECISE, network.nativeToken.symbol) } ?: ""
        items.postValue(
            listOf(
                ConfirmRow(application.getString(R.string.title_confirm_from), data.sender.name),
                ConfirmRow(application.getString(R.string.title_confirm_to), data.receiver.contactName ?: data.receiver.address.shortenAddress()),
                ConfirmRow(application.getString(R.string.title_confirm_amount), amountText()),
                ConfirmRow(application.getString(R.string.title_network), network.name),
                ConfirmRow(application.getString(R.string.title_network_fee), feeText),
            ),
        )
    }

    private fun amountText() = NumberFormatter.formatWithSuffix(confirmationData.amount, MathPrecision.PRECISE, confirmationData.asset.symbol)

    /** The most the fee can cost in the network's coin: the gas price (or EIP-1559 max fee) times the gas. */
    private fun cost(fee: GasFee): BigDecimal {
        val price = when (fee) {
            is GasFee.Legacy -> fee.value
            is GasFee.Eip1559 -> fee.maxFee
        }
        return price.multiply(BigDecimal(gasLimit)).movePointLeft(18)
    }

    override fun onConfirmClicked() {
        val fee = fee ?: return
        setLoading(true)
        launchJob {
            val data = confirmationData
            val hash = try {
                val from = data.sender.walletAddress
                val to = data.receiver.address
                val units = data.amount.movePointRight(data.asset.decimals).toBigInteger()
                val nft = data.asset as? NFTSendModel
                val transfer = if (nft != null) nftTransfer(NftTransferRequest(from, to, nft.nft))
                else TransferTransactionFactory().build(to, units, isNative, null)
                val input = UnsignedTransactionDataBuilder(nonceResolver).build(
                    transfer, from, network, if (isNative) to else data.asset.address, fee,
                    gasLimit.toString(), null, SendAction.SEND, TxAction.BROADCAST,
                )
                if (data.sender.isRalvaVik) {
                    pendingInput = input
                    val unsigned = RawTransactionEncoder(EthereumTxSigner()).encode(input, null).hexToByteArray()
                    val uuid = UUID.randomUUID().let { ByteBuffer.allocate(16).putLong(it.mostSignificantBits).putLong(it.leastSignificantBits).array() }
                    navigate(ToUnsignedQrNavAction(SignDataQrCodeScreenArguments(network.chainId, from, unsigned, uuid)))
                    return@launchJob
                }
                val raw = WalletTransactionSigner(signer, from, input).sign()
                web3.sendTransaction(network, TxAction.BROADCAST, raw)
            } catch (e: Exception) {
                null
            } finally {
                setLoading(false)
            }
            submitted(hash)
        }
    }

    /**
     * An NFT's transfer from its owner, as NftTransferTransactionUseCaseImpl.buildTransaction
     * builds it (that use case's broadcast, TxSenderUseCaseImpl, is out of the build): an ERC-1155
     * item with its quantity, any other as ERC-721.
     */
    private fun nftTransfer(request: NftTransferRequest): Ethereum.Transaction {
        val tokenId = ByteString.copyFrom(BigInteger(request.tokenId).bigIntegerToHex().hexToByteArray())
        val tx = Ethereum.Transaction.newBuilder()
        if (request.schema == NftStandard.ERC1155) {
            tx.mergeErc1155Transfer(
                Ethereum.Transaction.ERC1155Transfer.newBuilder().setFrom(request.fromAddress).setTo(request.toAddress)
                    .setTokenId(tokenId).setValue(ByteString.copyFrom(("0x" + Integer.toHexString(request.quantity)).hexToByteArray())).build(),
            )
        } else {
            tx.mergeErc721Transfer(
                Ethereum.Transaction.ERC721Transfer.newBuilder().setFrom(request.fromAddress).setTo(request.toAddress).setTokenId(tokenId).build(),
            )
        }
        return tx.build()
    }

    /** The QR wallet's signature: its transfer is encoded with it and broadcast. */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        super.onFragmentResult(requestKey, result)
        if (requestKey != "signDataScanQr") return
        val input = pendingInput ?: return
        val payload = result.getString("qr_result") ?: return
        setLoading(true)
        launchJob {
            val hash = try {
                val signature = RecoverableSignature.Parser.fromBytes(requireNotNull(RalvaVikNative.nativeGetSignature(payload)))
                web3.sendTransaction(network, TxAction.BROADCAST, RawTransactionEncoder(EthereumTxSigner()).encode(input, signature))
            } catch (e: Exception) {
                null
            } finally {
                setLoading(false)
            }
            submitted(hash)
        }
    }

    private fun submitted(hash: String?) {
        val data = confirmationData
        if (hash == null) {
            postMessage(PopupMessageConfig(message = application.getString(R.string.swap_confirm_error)))
            return
        }
        val fiat = NumberFormatter.formatAbbreviated(data.asset.price.multiply(data.amount), MathPrecision.MIDDLE, null)
        navigate(ToSubmitNavAction(SendDalraNoParams(amountText(), fiat, hash, data.receiver, data.asset, data.receiver.contactId == null)))
    }

    override fun onHoldCompleted() = onConfirmClicked()

    override fun onKeyValueClicked(position: Int) = Unit

    override fun onClose() = navigateBack()
}

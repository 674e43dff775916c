/*
 * Builds an NFT transfer from a request, runs it through the submitter and records it, then
 * returns a hash. executeTransfer resolves the network by chain id and fetches a send-scope gas
 * fee. It then calls signTransaction, which builds the ERC-1155 or ERC-721 payload with
 * buildTransaction and passes it to the submitter. The submitter's result goes to
 * createHistoryItem with BROADCAST status, and the hash of the returned item is the result. A
 * current wallet address must be stored before a transfer.
 */
package app.nft.domain

import app.common.ext.bigIntegerToHex
import app.common.ext.hexToByteArray
import app.network.NetworkConfig
import app.nft2.NftStandard
import app.nft2.NftTransferRequest
import app.settings3.AppSettingsRepository
import app.transaction2.GasFeeSource
import app.transaction3.TransactionBuilder
import app.transaction3.TransactionSubmitter
import app.gas.GasScope
import app.txoptions.SendAction
import app.txstate.TxAction
import blockchain.balance.NftTransferTransactionUseCase
import com.google.protobuf.ByteString
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.entities.tx.TxHistoryItemType
import wallet.core.jni.proto.Ethereum
import java.math.BigInteger

/**
 *Сформировать транзакцию
 */
internal class NftTransferTransactionUseCaseImpl(
    private val appSettingsRepository: AppSettingsRepository,
    private val feeSource: GasFeeSource,
    private val transactionSigner: TransactionSubmitter,
    private val broadcaster: TransactionBuilder,
) : NftTransferTransactionUseCase {

    fun buildTransaction(transferData: NftTransferRequest): Ethereum.Transaction {
        val data = Ethereum.Transaction.newBuilder()
        // The token id arrives as a decimal string, so a non-numeric id throws
        // NumberFormatException here; the value is re-encoded as hex and then bytes for the
        // protobuf field.
        val tokenId = bigIntegerToHex(BigInteger(transferData.tokenId))

        // Any standard other than ERC1155 falls into the ERC-721 branch, which carries no
        // quantity.
        if (transferData.schema == NftStandard.ERC1155) {
            // transfer ERC-1155 NFT
            val erc1155Transfer = Ethereum.Transaction.ERC1155Transfer.newBuilder()
                .setFrom(transferData.fromAddress)
                .setTo(transferData.toAddress)
                .setTokenId(ByteString.copyFrom(tokenId.hexToByteArray()))
                .setValue(ByteString.copyFrom(("0x" + Integer.toHexString(transferData.quantity)).hexToByteArray()))
                .build()
            // The quantity is written as "0x" plus its hex digits, so 10 becomes "0xa" before byte
            // conversion.
            data.mergeErc1155Transfer(erc1155Transfer)
        } else {
            // transfer ERC-721 NFT
            val transaction = Ethereum.Transaction.ERC721Transfer.newBuilder()
                .setFrom(transferData.fromAddress)
                .setTo(transferData.toAddress)
                .setTokenId(ByteString.copyFrom(tokenId.hexToByteArray()))
                .build()
            data.mergeErc721Transfer(transaction)
        }

        return data.build()
    }


    override suspend fun executeTransfer(
        transferData: NftTransferRequest,
        feeGwei: BigInteger,
    ): String {
        val network = NetworkConfig.ChainLookup2.findByChainId(transferData.chainId)
        val gasFee: GasFee = feeSource.getGasFee(
            gasSource = GasScope.SEND,
            network = network
        )

        // The gas fee fetched above and the caller's fee are both forwarded, so the two fee
        // sources travel together into the submitter.
        val tx = signTransaction(transferData, gasFee, feeGwei)

        val job = broadcaster.createHistoryItem(
            displayType = GasScope.SEND,
            senderAddress = transferData.fromAddress,
            items = network,
            transaction = tx,
            itemType = TxHistoryItemType.NftTransfer,
            status = TxAction.BROADCAST,
        )

        return job.hash
    }

    private suspend fun signTransaction(
        transferData: NftTransferRequest,
        gasFee: GasFee,
        feeGwei: BigInteger,
    ): Ethereum.SigningInput.Builder {
        val network = NetworkConfig.ChainLookup2.findByChainId(transferData.chainId)
        val transaction = buildTransaction(transferData)

        // The signing address comes from settings, not from transferData.fromAddress, which only
        // fills the payload; `!!` throws when no current wallet is set. The fee is passed as a
        // decimal string, and the contract address is passed as the token.
        return transactionSigner.submit(
            action = transaction,
            address = appSettingsRepository.currentWalletAddress()!!,
            network = network,
            token = transferData.contractAddress,
            gasFee = gasFee,
            feeGwei = feeGwei.toString(),
            sendAction = SendAction.safe,
        )
    }


}

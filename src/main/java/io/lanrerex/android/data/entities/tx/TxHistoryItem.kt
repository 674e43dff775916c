package io.lanrerex.android.data.entities.tx

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A serializable transaction history entry.
 *
 * @param nonce the nonce of the transaction
 * @param chainId the chain id of the transaction
 * @param hash transaction hash
 * @param walletAddress address of the wallet the transaction belongs to
 * @param type the type of history item
 * @param payload the history item encoded into bytes
 * @param params additional info about the transaction
 */
@Serializable
class TxHistoryItem(
    @SerialName("nonce")
    val nonce: Long,
    @SerialName("chainID")
    val chainId: Int,
    @SerialName("hash")
    val hash: String,
    @SerialName("walletAddress")
    val walletAddress: String,
    @SerialName("type")
    val type: TxHistoryItemType,
    @SerialName("payload")
    val payload: ByteArray,
    @SerialName("params")
    val params: String,
)

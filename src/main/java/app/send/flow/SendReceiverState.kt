/*
 * Immutable display state for the send screen's receiver row. It holds the full address and names,
 * plus the text, images, colour and visibility flags for the second line, shimmer, avatar and
 * hint.
 */
package app.send.flow

import app.common.ext.shortenAddress
import app.model2.WalletCover
import io.lanrerex.android.data.model.Image

data class SendReceiverState(
    val address: String,
    val addressName: String,
    val contactName: String?,
    val ens: String?,
    val walletCover: WalletCover?,
    val toSecondText: String,
    val toSecondImageStart: Image?,
    val toSecondImageEnd: Image?,
    val toSecondTextColor: Int,
    val isToShimmerVisible: Boolean,
    val isToAvatarVisible: Boolean,
    val isHintVisible: Boolean
) {
    /**
     * Computed on every read and not a constructor property, so it takes no part in equals,
     * hashCode or copy.
     */
    val shortAddress: String get() = address.shortenAddress()
}

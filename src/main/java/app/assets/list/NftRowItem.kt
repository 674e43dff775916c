/*
 * Describes a row summing a wallet's hidden tokens: a few token images and a hidden count. It is a
 * ListItem with the given background and span, plus fixed styling values. Identity and equality
 * checks let a list differ spot moved and changed rows; no change payload is overridden here, so
 * it uses ListItem's.
 */
package app.assets.list

import androidx.annotation.AttrRes
import app.orders.ui.ListItem
import io.lanrerex.android.data.entities.token.TokenImage
import java.util.Objects

class NftRowItem(
    val tabId: Int,
    val walletAddress: String,
    tokenImages: ArrayList<TokenImage>,
    val hiddenCount: Int,
    spanSize: Int,
    @AttrRes backgroundRes: Int
) : ListItem(backgroundRes, spanSize, false, 20) {

    /**
     * The field keeps the passed list itself, exposed read-only as List.
     */
    val tokenImages: List<TokenImage> = tokenImages

    /**
     * Identity rests on tabId plus walletAddress.
     */
    override fun areItemTheSame(other: Any) = other is NftRowItem
            && tabId == other.tabId
            && walletAddress == other.walletAddress

    override fun areContentsTheSame(other: Any) = other is NftRowItem && this == other

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NftRowItem) return false
        return tabId == other.tabId
                && walletAddress == other.walletAddress
                && tokenImages == other.tokenImages
                && hiddenCount == other.hiddenCount
                && super.equals(other)
    }

    /**
     * It hashes the same fields equals compares, including super's, so equal rows hash equally.
     */
    override fun hashCode(): Int = Objects.hash(tabId, walletAddress, tokenImages, hiddenCount, super.hashCode())
}

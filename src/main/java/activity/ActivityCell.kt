/*
 * Holds one immutable row for an activity list, with its images, labels, badges, state flags and
 * transaction type. Through ItemDiffer it tells the list how to compare rows: rows match as the
 * same item by id or hash, their contents match only if every field is equal, and a change payload
 * is given only when the badges alone changed.
 */
package activity

import android.graphics.drawable.Drawable

import app.diff.ItemDiffer

import app.model2.WalletCover

import io.lanrerex.android.data.history.api.model.HistoryListItem
import io.lanrerex.android.data.model.Image

data class ActivityCell(
    val id: String?,
    val hash: String?,
    val walletAddress: String,
    val chainId: Int,
    val timeMs: Long,

    val networkImage: Image?,
    val contentImage1: Image?,
    val contentPlaceholder1: Drawable?,
    val contentImage2: Image?,
    val contentPlaceholder2: Drawable?,

    val relatedWallet: RelatedWallet?,
    val titleIcon: Image?,
    val title: String?,
    val leftColumnLabels: List<HistoryListItem.Content.Label>,
    val rightColumnLabels: List<HistoryListItem.Content.Label>,
    val badges: List<Badge>,
    val detailsStatus: String,
    val isPending: Boolean,
    val isSpeedUpAvailable: Boolean,
    val isCancelAvailable: Boolean,
    val type: Int,
    val txType: String,
) : ItemDiffer {

    override fun areItemTheSame(other: Any?): Boolean {
        // A match on either id or on hash is enough, so a row whose id changed but whose hash
        // stayed the same still counts as the same item.
        return other is ActivityCell && (id == other.id || hash == other.hash)
    }

    override fun areContentsTheSame(other: Any?): Boolean {
        return other is ActivityCell && this == other
    }

    /**
     * Returns BadgesChangedPayload only if isPending is unchanged and badges differ. For example,
     * both rows pending with badges [A] and [A, B] gives the payload, but a row whose isPending
     * flips gives null even if its badges also changed.
     */
    override fun getChangePayload(other: Any?): Any? {
        return if (
            other is ActivityCell
            && isPending == other.isPending
            && badges != other.badges
        ) {
            BadgesChangedPayload
        } else null
    }

    /**
     * It has no fields, so the one shared instance serves as a marker that receivers can compare
     * by identity.
     */
    object BadgesChangedPayload

    data class RelatedWallet(
        val title: String,
        val walletTitle: String,
        val walletCover: WalletCover?,
        val contactImage: Image?
    )

    data class Badge(
        val text: String,
        val textColor: Int,
        val backgroundColor: Int
    )
}

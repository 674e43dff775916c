/*
 * Turns HistoryListItem records into ActivityCell rows for the history list. mapItemToUiItem
 * gathers the left and right label columns and the badges, including a pending badge it adds
 * itself. It also resolves up to two icons through mapImage and the related-wallet label through
 * the suspending labelResolver lookup. Fixed icons are lazy values built by small factory classes
 * that read this mapper's context, and NFT stub covers are cached in an eight-slot array. mapBadge
 * sits in the companion object because it needs no instance state.
 */
package app.history.flow2

import android.content.Context
import android.graphics.drawable.Drawable
import activity.ActivityCell
import app.common.ext.getTintedDrawable
import app.common.ext.shortenAddress
import app.drawable.HexagonMaskDrawable
import app.network.NetworkConfig
import app.ui.gas.TokenIconSource
import android.text.format.DateUtils
import io.lanrerex.android.R
import io.lanrerex.android.data.history.api.model.HistoryListItem
import io.lanrerex.android.data.model.Image
import kotlin.math.abs
import kotlin.math.max

class HistoryListUiItemMapper(
    @JvmField
    public final val context: Context,
    private val labelResolver: GetHistoryAddressItemUseCaseImpl,
) {
    /**
     * The size of 8 matches the eight stub drawables in nftCoverFor, and each slot index equals
     * its drawable's position, so a slot ever holds only that stub's cover.
     */
    private final val imageCache: Array<Image?> = arrayOfNulls<Image>(8)

    /**
     * Each lazy runs its provider only on first access from mapImage or mapItemToUiItem, after
     * which every cell from this mapper shares the same Image.
     */
    private final val cancelledImage: Lazy<Image> = lazy(ErrorIconProvider(this))

    private final val cancelledByUserImage: Lazy<Image> = lazy(RestrictedIconProvider(this))

    private final val createSafeImage: Lazy<Image> = lazy(SafeIconProvider(this))

    private final val gnosisImage: Lazy<Image> = lazy(DocImageFactory(this))

    private final val expiredImage: Lazy<Image> = lazy(WarningIconProvider(this))

    private final val fallbackImage: Lazy<Image> = lazy(QuestionImageFactory(this))

    // The stub cover is picked by the address hash and cached per slot.
    public fun nftCoverFor(address: String): Image {
        // Kotlin's % keeps the sign of the hash, so the remainder lies in -7..7 and abs folds it
        // into 0..7; a hash of -13 gives remainder -5, index 5, and nft_cover_stub_6.
        val index = abs(address.hashCode() % imageCache.size)
        val resId: Int = when (index) {
            1 -> R.drawable.nft_cover_stub_2
            2 -> R.drawable.nft_cover_stub_3
            3 -> R.drawable.nft_cover_stub_4
            4 -> R.drawable.nft_cover_stub_5
            5 -> R.drawable.nft_cover_stub_6
            6 -> R.drawable.nft_cover_stub_7
            7 -> R.drawable.nft_cover_stub_8
            else -> R.drawable.nft_cover_stub
        }
        // On a miss, the untinted stub is wrapped in a hexagon mask and stored, so later calls for
        // any address landing in the same slot reuse that Image.
        return imageCache.get(index) ?: Image.ofDrawable(
                HexagonMaskDrawable(
                    context,
                    context.getTintedDrawable(resId, null as Int?)!!
                )
            ).also { img -> imageCache[index] = img }
    }

    /**
     * Returns the main image paired with an optional extra drawable, or null when the icon is
     * absent or its id is "pending".
     */
    private fun mapImage(image: HistoryListItem.Content.Image?, withLockedIcon: Boolean): Pair<Image, Drawable?>? {
        val resolved = image ?: return null
        // Known ids map to fixed icons; any other id falls through to the type-based mapping.
        when (resolved.id) {
            "pending" -> return null
            "cancelled" -> return Pair(
                if (withLockedIcon) cancelledByUserImage.value else cancelledImage.value,
                null
            )
            "expired" -> return Pair(expiredImage.value, null)
            "create-safe" -> return Pair(createSafeImage.value, null)
            "gnosis" -> return Pair(gnosisImage.value, null)
        }
        // For token icons, TokenIconSource is consulted only when both address and symbol are
        // present. When a url exists, the url image wins and the locally built drawable, possibly
        // null, rides along as the second element.
        return when {
            resolved.type == "token" -> {
                var resolvedToken: Drawable? = null
                val address = resolved.address
                val symbol = resolved.symbol
                if (address != null && symbol != null) {
                    resolvedToken = TokenIconSource.create(context, symbol, address)
                }
                val tokenUrl = resolved.url
                if (tokenUrl == null) {
                    if (resolvedToken != null) {
                        Pair<Image, Drawable?>(Image.ofDrawable(resolvedToken), null)
                    } else {
                        Pair<Image, Drawable?>(fallbackImage.value, null)
                    }
                } else {
                    Pair<Image, Drawable?>(Image.ofUrl(tokenUrl), resolvedToken)
                }
            }
            // Icons of type "url" are never loaded from a url here: the NFT placeholder gets a
            // stub cover and everything else gets the question-mark fallback.
            resolved.type == "url" -> if (resolved.placeholder == "NFT") {
                    Pair(nftCoverFor(""), null)
                } else {
                    Pair(fallbackImage.value, null)
                }
            else -> Pair(fallbackImage.value, null)
        }
    }

    suspend fun mapItemToUiItem(item: HistoryListItem, withZeroLabel: Boolean, withLockedIcon: Boolean): ActivityCell {
        val status = item.type
        // withZeroLabel only decides whether the chain's network icon is attached to the cell.
        val networkImage = if (withZeroLabel) Image.ofDrawableRes(NetworkConfig.fromId(item.chainId).iconRes) else null
        val content = item.content
        // Left labels keep the order title, subtitle, then the extra left-column labels, with null
        // entries skipped; the right side is built the same way below.
        val leftColumnLabels = buildList<HistoryListItem.Content.Label> {
            val leftTitle = content.title
            if (leftTitle != null) {
                add(leftTitle)
            }
            val leftSubTitle = content.subTitle
            if (leftSubTitle != null) {
                add(leftSubTitle)
            }
            val leftColumn = content.leftColumn
            if (leftColumn != null) {
                addAll(leftColumn)
            }
        }
        val leftColumnLabels2 = leftColumnLabels.toMutableList()
        val items = buildList<HistoryListItem.Content.Label> {
            val rightTitle = content.rightTitle
            if (rightTitle != null) {
                add(rightTitle)
            }
            val rightSubTitle = content.rightSubTitle
            if (rightSubTitle != null) {
                add(rightSubTitle)
            }
            val rightColumn = content.rightColumn
            if (rightColumn != null) {
                addAll(rightColumn)
            }
        }
        val badges = ArrayList<ActivityCell.Badge>()
        val badgeItems = content.badges
        if (badgeItems != null) {
            for (content2 in badgeItems) {
                badges.add(mapBadge(content2))
            }
        }
        // item.status and item.type (held in status) are separate fields: item.status == 1 marks
        // pending and drives statusText, while item.type picks the badge form and the locked
        // cancelled icon.
        val isPending = item.status == 1
        // Pending transactions (type 0) get a plain pending badge. Limit orders and Fusion swaps (types 1 and 2) get a pending
        // badge with elapsed time.
        if (isPending) {
            if (status == 0) {
                val pendingText = this.context.getString(R.string.title_history_badge_pending)
                // Inserting at index 0 puts the pending badge ahead of any badges that came with
                // the content.
                badges.add(0, mapBadge(HistoryListItem.Content.Badge(pendingText)))
            } else if (status == 2 || status == 1) {
                // Example: an item created 125000 ms ago gives 125 seconds, formatted as "02:05";
                // a timestamp in the future is clamped to 0 and shows "00:00".
                val timeLeft = System.currentTimeMillis() - item.timeMs
                val strDiff = DateUtils.formatElapsedTime(max(timeLeft / 1000, 0L))
                val pendingText = this.context.getString(R.string.title_history_badge_pending_with_time, strDiff)
                badges.add(0, mapBadge(HistoryListItem.Content.Badge(pendingText)))
            }
        }
        val label = item.label
        // Types 1 and 2, or either cancel label, switch the cancelled image to its locked
        // variant.
        val cancelledByUser = status == 1 ||
            label == "LimitOrderCancel" ||
            label == "LimitOrderCancelAll" ||
            status == 2
        // Pending items skip the first icon, so the shared fallback image is shown in its place.
        val resolvedImages = if (!isPending) mapImage(content.icons?.getOrNull(0), cancelledByUser) else null
        val toImage = resolvedImages?.component1()
        val finalToImage = toImage ?: fallbackImage.value
        val resolvedColoredImages = resolvedImages?.component2()
        // The second icon is mapped even for pending items, and unlike the first it stays null
        // when missing instead of falling back.
        val fromImages2 = mapImage(content.icons?.getOrNull(1), cancelledByUser)
        val finalFromImage = fromImages2?.component1()
        val resolvedColoredImages2 = fromImages2?.component2()
        val from = content.related
        val relatedWallet = mapRelatedWallet(from)
        // A title icon is attached only when the content carries an svg url.
        val titleIcon = content.titleIcon?.url?.svg?.let { Image.ofUrl(it) }
        val title = content.title?.text
        // Any status outside 0..4 is reported as "unknown".
        var statusText = when (item.status) {
            0 -> "success"
            1 -> "pending"
            2 -> "failed"
            3 -> "expired"
            4 -> "cancelled"
            else -> "unknown"
        }
        val reference = item.id
        val hash = item.hash
        val walletText = item.walletAddress
        val chainId = item.chainId
        val timeMs = item.timeMs
        // The two booleans after isPending are true only for pending items when withLockedIcon is
        // false; the first also requires type 0. A missing label is sent as "Unknown".
        return ActivityCell(
            reference,
            hash,
            walletText,
            chainId,
            timeMs,
            networkImage,
            finalToImage,
            resolvedColoredImages,
            finalFromImage,
            resolvedColoredImages2,
            relatedWallet,
            titleIcon,
            title,
            leftColumnLabels2,
            items,
            badges,
            statusText,
            isPending,
            status == 0 && isPending && !withLockedIcon,
            isPending && !withLockedIcon,
            status,
            label ?: "Unknown"
        )
    }

    private suspend fun mapRelatedWallet(relatedWallet: HistoryListItem.Content.RelatedWallet?): ActivityCell.RelatedWallet? {
        val wallet = relatedWallet ?: return null
        // Suspends for the wallet name lookup; without a name, the shortened address is shown, and
        // the title gets a colon appended, so "To" becomes "To:".
        val info = this.labelResolver.getWalletNameImage(wallet.address)
        return ActivityCell.RelatedWallet(
            title = "${wallet.title}:",
            walletTitle = info.name ?: wallet.address.shortenAddress(),
            walletCover = info.walletCover,
            contactImage = info.contactImage,
        )
    }

    public companion object {
        /**
         * Each known style maps to a pair of theme attribute ids, text colour first and background
         * second, not resolved colours. Any other style yields 0 for both, which is passed through
         * unchanged.
         */
        public fun mapBadge(source: HistoryListItem.Content.Badge): ActivityCell.Badge {
            var bgColor: Int
            var textColor: Int
            val mapped = when (source.style) {
                    "green" -> R.attr.text_icons_approve to R.attr.bg_success_2ry
                    "red" -> R.attr.text_icons_error to R.attr.bg_error_2ry
                    "blue" -> R.attr.static_brand to R.attr.bg_info_2ry
                    "yellow" -> R.attr.text_icons_main to R.attr.bg_warning_2ry
                    else -> 0 to 0
                }
            textColor = mapped.component1()
            bgColor = mapped.component2()
            return ActivityCell.Badge(
                text = source.text,
                textColor = textColor,
                backgroundColor = bgColor,
            )
        }
    }
}

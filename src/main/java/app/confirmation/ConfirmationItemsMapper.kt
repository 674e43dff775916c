/*
 * Turns the screen items and buttons of a history details response into the flat list of cells and
 * action buttons shown on a confirmation or history screen. getAdapterItems walks the groups in
 * order and passes each item to mapScreenItem, which picks a cell by key type; for "title" keys,
 * mapTitle picks one by value type, and the token, wallet and chevron builders make the more
 * complex cells. After a group is mapped, two passes over its cells set the background colors at
 * group edges and decide top and bottom dividers, and then the group is appended to one shared
 * list. Across groups, the only state carried is the position and count of the last expandable
 * control, which hides the groups that follow it outside review mode.
 */
package app.confirmation

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LayerDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.core.graphics.drawable.toBitmap
import app.common.ext.capitalize
import app.common.ext.concatWithColors
import app.common.ext.createIconInfo
import app.common.ext.getCompatColor
import app.common.ext.getDimension2
import app.common.ext.getDimensionPixelSize
import app.common.ext.getTintedDrawable
import app.common.ext.getTypeface
import app.common.ext.resolveThemeColor
import app.common.ext.shortenAddress
import app.common.ext.textColorAttr
import app.drawable.PaddedDrawableWrapper
import app.drawable.TintedDrawableWrapper
import app.history.flow2.GetHistoryAddressItemUseCaseImpl
import app.history.flow2.HistoryListUiItemMapper
import app.network.NetworkConfig
import app.orders.ui.DividerItem
import app.orders.ui.ListItem
import app.orders.ui.OrderFillItem
import app.util4.AddressUtils
import app.util4.CrashReporter
import app.util4.FontWeight
import fusion.FusionProcessor
import history.HistoryAddressItemUseCase
import history.HistoryFormatter
import history.HistoryItemSource
import io.lanrerex.android.R
import io.lanrerex.android.data.entities.token.TokenImage
import io.lanrerex.android.data.model.Image
import io.lanrerex.android.data.tx_decoder_history.api.model.HistoryDetailsResponse.KeyItem
import io.lanrerex.android.data.tx_decoder_history.api.model.HistoryDetailsResponse.ScreenButton
import io.lanrerex.android.data.tx_decoder_history.api.model.HistoryDetailsResponse.ScreenItem
import io.lanrerex.android.data.tx_decoder_history.api.model.HistoryDetailsResponse.ScreenItemGroup
import io.lanrerex.android.data.tx_decoder_history.api.model.HistoryDetailsResponse.Token
import io.lanrerex.android.data.tx_decoder_history.api.model.HistoryDetailsResponse.ValueItem
import items.ButtonAction
import items.ButtonItem
import items.ButtonStyle
import items.FusionScreenType
import items.ItemGroup
import spans.TypefaceSpan
import theme.TextColor
import ui.cells.CellItem
import ui.cells.ChipItem
import ui.cells.DangerStatusMessageCell
import ui.cells.InfoStatusMessageCell
import ui.cells.ItemWithImage
import ui.cells.RabbitHoleItem
import ui.cells.RawDataCell
import ui.cells.SimpleActivityCell
import ui.cells.SpacerDecoration
import ui.cells.TextListItem
import ui.cells.TokenValueCell
import ui.cells.TokenValueCell.ReadOnlyAmounts

/**
 * Uses application for resources, theme colors, typefaces and strings.
 */
class ConfirmationItemsMapper(
    private val application: Application,
    imageLoader: HistoryListUiItemMapper,
    formatter: GetHistoryAddressItemUseCaseImpl
) : FusionProcessor {
    /**
     * Stored under the interface type, but createTokenItem casts it back to
     * HistoryListUiItemMapper for NFT covers; the cast holds because the constructor only accepts
     * that class.
     */
    private val imageLoader: HistoryItemSource = imageLoader
    /**
     * Builds the address cells for "contract" and "wallet" items.
     */
    private val formatter: HistoryAddressItemUseCase = formatter

    companion object {
        /**
         * Maps the key's color name to a background theme attribute; pink and red share the error
         * background, and a null or unknown color gives bg_main.
         */
        private fun getKeyColor(key: KeyItem): Int {
            return when (key.keyItem?.color) {
                "pink", "red" -> R.attr.bg_error_2ry
                "blue" -> R.attr.bg_2ry
                "orange" -> R.attr.bg_warning_2ry
                else -> R.attr.bg_main
            }
        }

        /**
         * Missing key text, or a null result from formatValue, becomes an empty string; mono
         * applies only when the flag is exactly true.
         */
        private fun createTitleSubtitleItem(key: KeyItem, value: ValueItem): ChipItem {
            return ChipItem(
                keyText = key.keyItem?.text ?: "",
                value = HistoryFormatter.formatValue(value.valueItem?.text) ?: "",
                isMono = value.valueItem?.mono == true
            )
        }

        /**
         * Token cells are the ones whose bottom edge color is copied from the next cell's top in
         * getAdapterItems.
         */
        private fun isTokenItem(item: ListItem): Boolean =
            item is RabbitHoleItem || item is TokenValueCell

        /**
         * Names are lowercase and use the spelling "grey"; any other name gives null, so callers
         * apply their own default.
         */
        private fun parseColor(color: String?): TextColor? = when (color) {
            "green" -> TextColor.GREEN
            "red" -> TextColor.RED
            "grey" -> TextColor.GRAY
            "black" -> TextColor.BLACK
            else -> null
        }
    }

    /**
     * Returns every mapped cell in group order plus the buttons. isReview both lets hidden groups
     * through and is passed down as the enabled flag of expandable-control cells.
     */
    override suspend fun getAdapterItems(
        itemGroups: List<ScreenItemGroup>,
        buttons: List<ScreenButton>,
        isReview: Boolean,
        screenType: FusionScreenType
    ): ItemGroup {
        // These hold the group index and child count of the latest expandable control; -1 means
        // none has been seen, so nothing is skipped.
        var prevGroupIndex = -1
        var prevItemIndex = 0
        val listItems = mutableListOf<Any>()

        // Buttons keep their input order and unknown types are dropped by mapNotNull; only
        // "confirm" reads transactionSpeed to choose a danger or warning style.
        val buttonItems = buttons.mapNotNull {
            when (it.type) {
                "confirm" -> {
                    ButtonItem(
                        type = when (it.transactionSpeed) {
                            "danger" -> ButtonStyle.DANGER
                            "warning" -> ButtonStyle.WARNING
                            else -> ButtonStyle.DEFAULT
                        },
                        action = ButtonAction.CONFIRM,
                    )
                }
                "cancel" -> ButtonItem(
                    type = ButtonStyle.DEFAULT,
                    action = ButtonAction.CANCEL,
                )
                "holdToProceed" -> {
                    ButtonItem(
                        type = ButtonStyle.DEFAULT,
                        action = ButtonAction.HOLD_PROCEED,
                    )
                }
                else -> null
            }
        }

        // Group separation applies only with two or more groups; a lone group instead gets
        // transparent edges on its unstyled cells.
        val withDivider = itemGroups.size > 1
        itemGroups.forEachIndexed { groupIndex, group ->
            // Groups hidden behind a collapsed expandable control are skipped outside of review
            if (!isReview && prevGroupIndex != -1 && groupIndex <= prevGroupIndex + prevItemIndex) {
                // Example: a control in group 1 with index 3 sets the bound to 4, so groups 2 to 4
                // are left out and group 5 is mapped again.
                return@forEachIndexed
            }

            // One "order-fill-token" item anywhere in the group is enough to grey the token pairs
            // of that whole group.
            val isOrderFill = group.items.any { it.key?.type == "order-fill-token" }
            val groupItems = mutableListOf<Any>()
            // index is the item's position within its group, not within the whole list;
            // show-event-details builds its chip index from it.
            group.items.forEachIndexed { index, item ->
                val listItem = mapScreenItem(item, index, isReview, screenType)

                listItem?.also {
                    groupItems.add(listItem)

                    // A later control overwrites the bound. The control's own group is not hidden,
                    // because the skip check runs before the group is mapped.
                    if (listItem is ItemWithImage) {
                        prevGroupIndex = groupIndex
                        prevItemIndex = listItem.index
                    }

                    // The amounts are recolored in place after mapping, and only when they are
                    // ReadOnlyAmounts.
                    if (item.key?.type == "tokenPair" && isOrderFill && listItem is RabbitHoleItem) {
                        with(listItem) {
                            (left.amounts as? ReadOnlyAmounts)?.color = TextColor.GRAY
                            (right.amounts as? ReadOnlyAmounts)?.color = TextColor.GRAY
                        }
                    }
                }
            }

            // Adds a spacer after every group but the last, so groups are divided by a bg_3ry
            // band.
            if (withDivider && groupIndex < itemGroups.size - 1) {
                groupItems.add(SpacerDecoration(R.attr.bg_3ry))
            }

            // This first pass sets background colors. With dividers, every cell starts with
            // bg_main on both edges, and then the group edges are adjusted.
            for (i in groupItems.indices) {
                val currentItem = groupItems.getOrNull(i)
                if (currentItem is ListItem) {
                    val nextItem = groupItems.getOrNull(i + 1)
                    if (withDivider) {
                        currentItem.topBackgroundColor = R.attr.bg_main
                        currentItem.bottomBackgroundColor = R.attr.bg_main

                        // listItems is still empty only if no earlier group produced a cell, so
                        // the first visible cell gets a transparent top even when earlier groups
                        // were skipped or empty.
                        if (listItems.isEmpty() && i == 0) {
                            currentItem.topBackgroundColor = R.attr.static_transparent
                        } else if (i == 0) {
                            currentItem.topBackgroundColor = R.attr.bg_3ry
                        }

                        // The cell just before the spacer takes bg_3ry at its bottom so that it
                        // runs into the band.
                        if (nextItem is SpacerDecoration) {
                            currentItem.bottomBackgroundColor = R.attr.bg_3ry
                        }

                        // A value of 0 means the mapper set no background; cells colored through
                        // getKeyColor keep theirs.
                        if (currentItem.backgroundColor == 0) {
                            currentItem.backgroundColor = R.attr.bg_main
                        }

                        val previousItem = groupItems.getOrNull(i - 1)

                        // A token cell's bottom follows the top of whatever comes after it. For i
                        // = 0, getOrNull(-1) gives null, so nothing changes.
                        if (previousItem is ListItem && isTokenItem(previousItem)) {
                            previousItem.bottomBackgroundColor = currentItem.topBackgroundColor
                        }
                    } else if (currentItem.backgroundColor == 0) {
                        currentItem.topBackgroundColor = R.attr.static_transparent
                        currentItem.bottomBackgroundColor = R.attr.static_transparent
                        currentItem.backgroundColor = R.attr.bg_main
                    }
                }
            }

            // The divider pass runs after all backgrounds are final, because the previous loop may
            // change a token cell's bottom after that cell was visited.
            for (i in groupItems.indices) {
                val currentItem = groupItems.getOrNull(i)
                if (currentItem is ListItem) {
                    val previousItem = groupItems.getOrNull(i - 1)
                    val nextItem = groupItems.getOrNull(i + 1)
                    // A top divider shows only where the cell's class differs from the previous
                    // one, and never on an expandable control. The first cell has a null
                    // neighbour, so it shows one unless its top is transparent. For example, two
                    // adjacent ChipItems share no divider.
                    currentItem.showTopDivider =
                        currentItem.topBackgroundColor != R.attr.static_transparent &&
                                (currentItem::class != previousItem?.let { it::class } && currentItem !is ItemWithImage)
                    // The same rule applies at the bottom, but with no exception for
                    // ItemWithImage; the last cell compares against null and so shows a bottom
                    // divider unless its bottom is transparent.
                    currentItem.showBottomDivider =
                        currentItem.bottomBackgroundColor != R.attr.static_transparent &&
                                (currentItem::class != nextItem?.let { it::class })
                }
            }

            // The group is appended only after both passes, so listItems.isEmpty() in a later
            // group reflects only earlier groups.
            listItems.addAll(groupItems)
        }

        return ItemGroup(listItems, buttonItems)
    }

    /**
     * Returns a cell, or null to drop the item. The parameter lastItemIsClickable receives
     * getAdapterItems' isReview.
     */
    private suspend fun mapScreenItem(
        item: ScreenItem,
        index: Int,
        lastItemIsClickable: Boolean,
        type: FusionScreenType,
    ): Any? {
        // Items without a key are dropped silently, while unknown key types are logged below.
        val key = item.key ?: return null
        val value = item.value
        val keyItem = key.keyItem

        return when (key.type) {
            "wallet" -> {
                // A wallet key without a value is dropped.
                value?.let { createWalletItem(key, it) }
            }
            "contract" -> value?.let {
                // let is inline, so the return null inside it leaves mapScreenItem and drops a
                // contract item that has no address text. isFull is set when the value type is
                // "full_address".
                formatter.getAddressCell(
                    title = keyItem?.text ?: "",
                    address = it.valueItem?.text ?: return null,
                    isFull = it.type == "full_address",
                    isContract = true
                )
            }
            "title" -> {
                mapTitle(key, value, index)
            }
            "tokenPair" -> {
                // The pair is dropped unless the key and both tokens exist; missing amounts and
                // subtitles are passed on as null.
                val leftToken = keyItem?.leftToken
                val rightToken = keyItem?.rightToken
                if (keyItem == null || leftToken == null || rightToken == null) {
                    null
                } else {
                    val valueItem = value?.valueItem
                    val left = createTokenItem(
                        key = key,
                        token = leftToken,
                        title = null,
                        amount = valueItem?.leftAmount,
                        subtitle = valueItem?.leftSubtitle,
                        suffix = null,
                        suffixColor = null,
                        amountColor = valueItem?.amountColor,
                        type = type
                    )
                    // Only the right side gets a suffix, the suffix color and its own amount
                    // color.
                    val right = createTokenItem(
                        key = key,
                        token = rightToken,
                        title = null,
                        amount = valueItem?.rightAmount,
                        subtitle = valueItem?.rightSubtitle,
                        suffix = valueItem?.rightSuffix,
                        suffixColor = valueItem?.rightSuffixColor,
                        amountColor = valueItem?.rightAmountColor,
                        type = type
                    )
                    RabbitHoleItem(
                        title = keyItem.text,
                        left = left,
                        right = right,
                        backgroundColor = getKeyColor(key)
                    )
                }
            }
            "token-list-item" -> {
                // The status color comes from the value color: red for error, green for approve,
                // and main for anything else.
                val statusColorAttr = when (value?.valueItem?.color) {
                    "red" -> R.attr.text_icons_error
                    "green" -> R.attr.text_icons_approve
                    else -> R.attr.text_icons_main
                }

                val token = keyItem?.token
                // A missing token still yields a cell, with a null logo and an empty address and
                // symbol.
                val tokenImage = TokenImage(
                    token?.logoUrl,
                    token?.address ?: "",
                    token?.symbol ?: ""
                )

                val statusIcon = Image.ofUrl(keyItem?.icon?.url)

                val title = value?.valueItem?.amount ?: ""
                val description = value?.valueItem?.secondaryAmount ?: ""
                val detailStatusIcon = keyItem?.text ?: ""
                val status = token?.name ?: ""

                SimpleActivityCell(
                    tokenImage = tokenImage,
                    statusIcon = statusIcon,
                    detailStatusIcon = detailStatusIcon,
                    status = status,
                    title = title,
                    statusColor = application.resolveThemeColor(statusColorAttr),
                    description = description
                )
            }
            "token" -> {
                val token = keyItem?.token
                if (keyItem == null || token == null) {
                    return null
                }

                val valueStatus = keyItem.valueStatus
                val titleStatus = keyItem.titleStatus
                val status = keyItem.status

                // The key text is bold when there is no status of any kind and regular otherwise.
                val keyColorRes = if (status == null && titleStatus == null && valueStatus == null) {
                    R.style.TextAppearance_LanreRex_Body_Bold
                } else {
                    R.style.TextAppearance_LanreRex_Body_Regular
                }

                // The title icon uses titleStatus and falls back to status; the value icon uses
                // only valueStatus.
                val title = TokenValueCell.Title(
                    keyItem.text ?: "",
                    keyColorRes,
                    getStatusIcon(name = titleStatus ?: status),
                    getStatusIcon(name = valueStatus),
                    keyItem.description
                )

                createTokenItem(
                    key = key,
                    token = token,
                    title = title,
                    amount = value?.valueItem?.amount,
                    subtitle = null,
                    suffix = null,
                    suffixColor = null,
                    amountColor = value?.valueItem?.amountColor,
                    type = type
                )
            }
            "expandable-control" -> with(application) {
                // The padded multistage icon is layered over a circle tinted with the rainbow blue
                // color.
                val imageDrawable = getTintedDrawable(R.drawable.bkg_circle, getCompatColor(R.color.special_rainbow_blue))
                val iconDrawable = createIconInfo(R.drawable.ic_multistage_24, R.attr.static_white)
                    ?.let { PaddedDrawableWrapper(it, getDimension2(R.dimen.space_8).toInt()) }
                // keyItem.index is the number of following groups this control covers. It is also
                // shown as the description and copied into ItemWithImage.index, which
                // getAdapterItems reads; 0 hides nothing.
                val itemCount = keyItem?.index ?: 0

                ItemWithImage(
                    title = keyItem?.text ?: "",
                    description = itemCount.toString(),
                    image = Image.ofDrawable(
                        LayerDrawable(arrayOf(imageDrawable, iconDrawable))
                    ),
                    index = itemCount,
                    enabled = lastItemIsClickable
                )
            }
            "order-fill" -> {
                // Builds a chevron chip with index 1.
                value?.let { createChevronItem(key, it) }
            }
            "order-fill-token" -> {
                if (value == null) {
                    null
                } else {
                    // Needs both a token and the key text; if either is missing, the item is
                    // dropped.
                    val token = keyItem?.token ?: return null
                    val valueItem = value.valueItem
                    // An amount starting with "+" is green and any other amount is black; "+12"
                    // turns green and "-3" stays black.
                    val color = if ((valueItem?.amount ?: "").startsWith("+"))
                        TextColor.GREEN else TextColor.BLACK

                    OrderFillItem(
                        color.textColorAttr,
                        getKeyColor(key),
                        keyItem.text ?: return null,
                        token.name,
                        valueItem?.amount ?: "",
                        valueItem?.secondaryAmount ?: ""
                    )
                }
            }
            "message" -> {
                // A key without a message is dropped. Red and pink give a danger cell, orange
                // gives a plain TextListItem, and any other color, null included, gives an info
                // cell.
                keyItem?.message?.let {
                    when (keyItem.color) {
                        "red", "pink" -> DangerStatusMessageCell(it, null)
                        "orange" -> TextListItem(it, null)
                        else -> InfoStatusMessageCell(it, null)
                    }
                }
            }
            "separator" -> with(application) {
                // A divider with space_8 spacing, a space_16 inset and its own bg_main background.
                val inset = getDimensionPixelSize(R.dimen.space_16)
                DividerItem(
                    space = getDimension2(R.dimen.space_8).toInt(),
                    inset = inset,
                    borderInfo = R.attr.border_2ry,
                    backgroundColor = R.attr.bg_main
                )
            }
            else -> {
                // An unknown type is logged, not thrown, and the item is dropped.
                CrashReporter.logError("Unknown key type: ${key.type}")
                null
            }
        }
    }

    /**
     * Chooses a cell by value type; unknown types are logged and give null.
     */
    private fun mapTitle(key: KeyItem, value: ValueItem?, index: Int): Any? {
        val valueType = value?.type
        // A missing value or value type is logged and the item is dropped.
        if (value == null || valueType == null) {
            CrashReporter.logError("Unknown value type: $valueType")
            return null
        }

        when (valueType) {
            "titleSubtitle", "text" -> {
                return createTitleSubtitleItem(key, value)
            }
            "price" -> {
                val item = createTitleSubtitleItem(key, value)
                // A "+" anywhere in the formatted value turns it green.
                return if (item.value?.contains("+") == true) {
                    item.copy(valueColor = R.attr.text_icons_approve)
                } else {
                    item
                }
            }
            "txHash" -> {
                val copyValue = value.valueItem?.text ?: return null
                // If the first shortening does not end with the ellipsis, the text is shortened
                // once more; a result that already ends with it is kept as is.
                var originalText = copyValue.shortenAddress()
                // "\u2026" is the ellipsis placed by shortenAddress
                originalText = if (originalText.endsWith("\u2026")) originalText else originalText.shortenAddress()
                val spannable = SpannableStringBuilder(originalText).apply {
                    // The mono spans cover both sides of the ellipsis but not the ellipsis itself.
                    // With the ellipsis at index 6 in 11 characters, the spans cover 0..6 and
                    // 7..11; with no ellipsis, the whole text is mono.
                    val ellipsisIndex = originalText.indexOf("\u2026")
                    if (ellipsisIndex >= 0) {
                        val startSecondSet = ellipsisIndex + 1
                        setSpan(TypefaceSpan(spanTypeface = application.getTypeface(FontWeight.MONO)), 0, startSecondSet - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(TypefaceSpan(spanTypeface = application.getTypeface(FontWeight.MONO)), startSecondSet, originalText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } else {
                        setSpan(TypefaceSpan(spanTypeface = application.getTypeface(FontWeight.MONO)), 0, originalText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }

                // The key text falls back to the "hash" string resource, and a share icon is shown
                // at the end.
                return ChipItem(
                    keyText = key.keyItem?.text ?: application.getString(R.string.hash),
                    value = spannable,
                    endIcon = Image.ofDrawableResAndTint(R.drawable.ic_share_24, application.resolveThemeColor(R.attr.text_icons_main)),
                    index = 0
                )
            }
            "chain" -> {
                // The chain id must parse as an Int and match a known network; otherwise the item
                // is dropped.
                val id = value.valueItem?.text?.toIntOrNull() ?: return null
                val network = NetworkConfig.findByChainId(id) ?: return null

                // The network icon, untinted, is rasterized to a square bitmap whose side is
                // space_16 pixels.
                val size = application.getDimensionPixelSize(R.dimen.space_16)
                val bitmap = application.getTintedDrawable(network.iconRes, null)?.toBitmap(size, size)
                val image = bitmap?.let { Image.ofDrawable(BitmapDrawable(application.resources, it)) }

                return ChipItem(
                    keyText = key.keyItem?.text ?: "",
                    value = network.name,
                    icon = image
                )
            }
            "raw_data_full" -> {
                // Full raw data; the "raw_data_short" case differs only in isCompact.
                return RawDataCell(
                    title = key.keyItem?.text ?: "",
                    text = value.valueItem?.text ?: "",
                    isCompact = false
                )
            }
            "raw_data_short" -> {
                return RawDataCell(
                    title = key.keyItem?.text ?: "",
                    text = value.valueItem?.text ?: "",
                    isCompact = true
                )
            }
            "address" -> {
                // Dropped when the address text is missing; the fields are passed by position.
                return CellItem(
                    key.keyItem?.text ?: "",
                    null,
                    value.valueItem?.text ?: return null,
                    null,
                    true,
                    true,
                    null,
                    null
                )
            }
            "show-event-details" -> {
                // The chip index is the item's position in its group plus 100, so item 2 gets 102;
                // a missing key text drops the item.
                return ChipItem(
                    keyText = key.keyItem?.text ?: return null,
                    value = value.valueItem?.text,
                    valueColor = R.attr.text_icons_approve,
                    endIcon = Image.ofDrawableResAndTint(R.drawable.ic_chevron_right_24, application.resolveThemeColor(R.attr.text_icons_main)),
                    index = index + 100
                )
            }
            "show-nested-screen" -> {
                val valueItem = value.valueItem ?: return null
                val screen = valueItem.screen ?: return null
                // "fusion-swap-fills" uses the chevron builder, with index 1 and empty-string
                // defaults; other screens get a chip with the raw text and no index.
                return if (screen == "fusion-swap-fills") {
                    createChevronItem(key, value)
                } else {
                    ChipItem(
                        keyText = key.keyItem?.text ?: return null,
                        value = valueItem.text,
                        endIcon = Image.ofDrawableResAndTint(R.drawable.ic_chevron_right_24, application.resolveThemeColor(R.attr.text_icons_main)),
                    )
                }
            }
            "time-sec" -> {
                // Seconds are turned into milliseconds before formatting; 90 becomes 90000.
                val timeSec = value.valueItem?.text?.toLongOrNull() ?: return null
                return ChipItem(
                    keyText = key.keyItem?.text?.capitalize() ?: "",
                    value = HistoryFormatter.formatDateTime(application, timeSec * 1000)
                )
            }
            else -> {
                // Logs the type and falls through to the final return null.
                CrashReporter.logError("Unknown value type: $valueType")
            }
        }

        return null
    }

    /**
     * Names are matched case-sensitively; null or any other name gives no icon.
     */
    private fun getStatusIcon(name: String?): TintedDrawableWrapper? {
        return name?.let {
            when (it) {
                "Alert" -> {
                    application.createIconInfo(R.drawable.ic_warning_error_20, R.attr.text_icons_error)
                }
                "Warning" -> {
                    application.createIconInfo(R.drawable.ic_warning_error_20, R.attr.text_icons_warning)
                }
                "Info" -> {
                    application.createIconInfo(R.drawable.ic_info_20, R.attr.text_icons_main)
                }
                else -> {
                    null
                }
            }
        }
    }

    /**
     * Shared by "order-fill" keys and "fusion-swap-fills" nested screens; missing texts become
     * empty strings.
     */
    private fun createChevronItem(key: KeyItem, value: ValueItem): ChipItem {
        return ChipItem(
            keyText = key.keyItem?.text ?: "",
            value = value.valueItem?.text ?: "",
            endIcon = Image.ofDrawableResAndTint(R.drawable.ic_chevron_right_24, application.resolveThemeColor(R.attr.text_icons_main)),
            index = 1
        )
    }

    /**
     * Builds one token cell; it is used for "token" keys and for each side of a token pair.
     */
    private fun createTokenItem(
        key: KeyItem,
        token: Token,
        title: TokenValueCell.Title?,
        amount: String?,
        subtitle: String?,
        suffix: String?,
        suffixColor: String?,
        amountColor: String?,
        type: FusionScreenType
    ): TokenValueCell {
        // An empty logo URL counts as missing, so an NFT cover or no image is used instead.
        val logoUrl = token.logoUrl
        // Tokens without a logo fall back to an NFT cover when they are NFTs
        val image = if (!logoUrl.isNullOrEmpty()) {
            Image.ofUrl(logoUrl)
        } else if (token.symbol == "NFT") {
            (imageLoader as HistoryListUiItemMapper).nftCoverFor(token.address)
        } else {
            null
        }
        // Only the history details screen shows a chevron on token cells.
        val open = type == FusionScreenType.HISTORY_DETAILS

        // With a suffix, the subtitle is grey and " suffix" follows in the suffix color, which
        // defaults to grey. For subtitle "$10", suffix "+2%" and color "green", "$10" is grey and
        // " +2%" is green. A null subtitle gives null here, which becomes "" below.
        val formattedSubtitle = if (suffix == null) {
            subtitle ?: ""
        } else {
            val suffixTextColor = parseColor(suffixColor) ?: TextColor.GRAY
            val color1 = application.resolveThemeColor(TextColor.GRAY.textColorAttr)
            val color2 = application.resolveThemeColor(suffixTextColor.textColorAttr)
            subtitle?.let {
                concatWithColors(
                    color1 = color1,
                    color2 = color2,
                    string1 = it,
                    string2 = " $suffix"
                )
            }
        }

        // An explicit amount color wins; otherwise a "+" prefix means green and anything else
        // black. "+1.5" with no color is green, and "+1.5" with "red" is red.
        val value = ReadOnlyAmounts(
            HistoryFormatter.formatValue(amount) ?: "",
            formattedSubtitle ?: "",
            parseColor(amountColor)
                ?: if ((amount ?: "").startsWith("+")) TextColor.GREEN else TextColor.BLACK
        )

        // The arguments are positional: address, symbol, optional chevron, image, amounts, name
        // and title.
        return TokenValueCell(
            token.address,
            token.symbol,
            if (open) R.drawable.ic_chevron_right_16 else null,
            image,
            value,
            token.name,
            title
        ).apply {
            // The background is set after construction from the key color, so getAdapterItems
            // keeps it instead of using bg_main.
            backgroundColor = getKeyColor(key)
        }
    }

    /**
     * Dropped when there is no value item or no text.
     */
    private suspend fun createWalletItem(key: KeyItem, value: ValueItem): Any? {
        val valueItem = value.valueItem ?: return null
        val text = valueItem.text ?: return null
        // The text is converted to its checksum form before the cell is built.
        val checksumAddress = AddressUtils.toChecksumAddress(text)
        // The key text is capitalized, falling back to the wallet string resource.
        val title = key.keyItem?.text?.capitalize() ?: application.getString(R.string.confirm_item_wallet)
        val subtitle = valueItem.amount
        // The share icon, passed as isFull, appears only for the "full_address" value type.
        val showShareIcon = value.type == "full_address"

        // Alert and Warning statuses get 16-size tinted icons; any other status gets no image.
        val image = when (valueItem.status) {
            "Alert" -> {
                Image.ofDrawableResAndTint(
                    R.drawable.ic_warning_error_16,
                    application.resolveThemeColor(R.attr.text_icons_error)
                )
            }
            "Warning" -> {
                Image.ofDrawableResAndTint(
                    R.drawable.ic_warning_sign_16,
                    application.resolveThemeColor(R.attr.text_icons_warning)
                )
            }
            else -> null
        }

        // Unlike the contract case, this call passes no isContract flag but adds a subtitle and
        // status image.
        return formatter.getAddressCell(
            title = title,
            address = checksumAddress,
            isFull = showShareIcon,
            subtitle = subtitle,
            statusImage = image
        )
    }
}

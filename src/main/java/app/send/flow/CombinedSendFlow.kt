/*
 * Combines the given source flows and, on every combined emission, rebuilds the send screen's
 * token cell and writes it to the view model's tokenCellState before emitting Unit. The transform
 * reads each emission by position: max text, editable flag, drawable-visible flag, send value,
 * asset, then fiat amount. It also reads tokenIconState from the same view model. Nothing runs
 * until collect is called.
 */
package app.send.flow

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import app.common.ext.resolveThemeColor
import app.text.PrefixedTextJoiner
import app.text.StringFormatter
import app.ui.gas.TokenIconSource
import io.lanrerex.android.R
import io.lanrerex.android.data.model.Image
import io.lanrerex.android.feature.send.impl.confirmation.model.AssetSendModel
import app.send.NftSendModel
import app.send.TokenSendModel
import io.lanrerex.android.presentation.ui.send.main.SendViewModel
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import ui.cells.TokenValueCell

/**
 * The flows array must hold at least six flows in the positional order read by the transform.
 * Positions 1, 2 and 4 use hard casts and throw if their type differs. Positions 0, 3 and 5 use
 * soft casts, so a mismatched type there becomes null.
 */
class CombinedSendFlow(
    private val flows: Array<Flow<*>>,
    private val viewModel: SendViewModel
) : Flow<Unit> {

    /**
     * Each collect call starts a fresh combine over the same flows, so each collector drives its
     * own state updates.
     */
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Rebuilds the token cell each time any of the source flows emits.
        val transform: suspend FlowCollector<Unit>.(Array<*>) -> Unit = { arr ->
            val maxText = arr[0] as? CharSequence
            val isEditable = arr[1] as Boolean
            val isDrawableVisible = arr[2] as Boolean
            val sendValue = arr[3] as? String
            val asset = arr[4] as AssetSendModel
            val fiat = arr[5] as? BigDecimal

            val token = when (asset) {
                is TokenSendModel -> {
                    val tokenModel = asset.token
                    // A token without an image URL gets a drawable generated from its code and
                    // address; otherwise the URL is used.
                    if (tokenModel.imageUrl == null) {
                        TokenIconSource
                            .create(viewModel.application, tokenModel.code, tokenModel.address)
                            .let(Image::ofDrawable)
                    } else {
                        Image.ofUrl(tokenModel.imageUrl)
                    }
                }
                is NftSendModel -> {
                    // An NFT keeps its own image model, copied with the NFT mask set as its
                    // drawable resource.
                    asset.nft.image.copy(drawableRes = R.drawable.mask_nft)
                }
            }

            val colorInt = viewModel.application.resolveThemeColor(
                if (isEditable) R.attr.static_brand else R.attr.text_icons_gray_500
            )

            val formattedSendValue = if (isDrawableVisible) {
                StringFormatter.joinWith(sendValue, " ")
            } else {
                // When the drawable is hidden, the value is joined with a "~" prefix instead of
                // being joined plainly.
                PrefixedTextJoiner.join("~", sendValue, " ")
            }
            val text = SpannableStringBuilder(formattedSendValue)
            text.setSpan(ForegroundColorSpan(colorInt), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (isEditable) {
                // The editable state requires tokenIconState to hold a Drawable; a null or any
                // other type throws here.
                val drawable = (viewModel.tokenIconState.value as Drawable)
                val span = ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM)
                // The colour span was set before this append with exclusive bounds, so it does not
                // cover the added space. The image span then replaces only that last character.
                // Example: "1.5 ETH" has length 7, becomes 8, and the span covers 7 to 8.
                text.append(" ")
                text.setSpan(
                    span,
                    text.length - 1,
                    text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            val fiatTextView = fiat?.toPlainString().orEmpty()
            val amounts = TokenValueCell.EditableAmounts(text = text, fiatText = fiatTextView)

            viewModel.tokenCellState.value = TokenValueCell(
                tokenSymbol = asset.symbol,
                tokenName = asset.name,
                dropIcon = R.drawable.ic_chevron_down_16,
                token = token,
                editableAmounts = amounts,
                tokenAddress = asset.address,
                title = TokenValueCell.Title(
                    titleText = viewModel.application.getString(R.string.title_tokens_send),
                    titleEndActionText = maxText,
                    actionId = "max_button_clicked"
                )
            )
            emit(Unit)
        }

        // combineTransform runs the transform only after every flow has emitted at least once, and
        // then again on each later emission from any of them.
        combineTransform(*flows, transform = transform).collect(collector)
    }
}

/*
 * Handles clicks for three unrelated screens, chosen by the integer kind. Kind 0 puts an
 * Eip1559GasView into advanced mode, kind 1 opens an item's image inside a generated HTML page,
 * and any other kind shows a slippage tooltip. The target is cast to the type that matches the
 * kind, so a mismatched kind and target pair throws ClassCastException on click.
 */
package app.ui.gas

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import app.clicks.IndexedClickListener
import io.lanrerex.android.feature.nft.impl.presentation.details.NftDetailsFragment
import io.lanrerex.android.feature.swap.impl.databinding.FragmentSlippageOptionsBinding
import io.lanrerex.android.feature.swap.impl.databinding.ViewSlippageTooltipBinding
import io.lanrerex.android.feature.swap.impl.settings.SlippageOptionsFragment
import popup.TooltipUtils

internal class ActionClickListener(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as Eip1559GasView).setAdvanced(true)
            1 -> {
                val artDetailsViewModel = (target as NftDetailsFragment).viewModel
                // Takes the original content URL first, then the content URI, then the item image
                // URL; if all three are null, the click does nothing.
                val raw = artDetailsViewModel.nftDetails?.contentOriginalUrl
                    ?: artDetailsViewModel.nftDetails?.contentUri
                    ?: artDetailsViewModel.nftDetails?.itemImage?.imageUrl ?: return
                // HTML-escapes the URL so that quotes or angle brackets in it cannot break out of
                // the img tag's src attribute built below.
                val src = TextUtils.htmlEncode(raw)
                artDetailsViewModel.navigate(
                    artDetailsViewModel.linkOpener.loadWebPage(
                        "<html><body>\n            <img src=\"$src\" style=\"display: block; margin-left: auto; margin-right: auto; width: 80%; height: 80%\"/>\n            </body>".trimIndent()
                    )
                )
            }
            else -> {
                val slippageOptionsViewModel = (target as SlippageOptionsFragment).viewModel.value
                val info = (target.binding as FragmentSlippageOptionsBinding).info
                // Inflates a new tooltip view on each click and anchors it to the info view; the
                // tooltip's read button gets an IndexedClickListener with index 5, bound to the
                // slippage options view model.
                TooltipUtils.show(
                    ViewSlippageTooltipBinding.inflate(LayoutInflater.from(info.context), null, false)
                        .apply { readInBlogButt.setOnClickListener(IndexedClickListener(5, slippageOptionsViewModel)) }.root,
                    info
                )
            }
        }
    }
}

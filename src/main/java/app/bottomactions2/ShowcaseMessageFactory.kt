package app.bottomactions2

import android.content.Context
import app.common.ext.getDimension2
import io.lanrerex.android.R
import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage
import ui.cells.InfoStatusMessageCell
import ui.cells.SpacerDecoration

/**
 * Builds the showcase sheet shown the first time the card banner item is tapped; the result comes
 * back to the view model under the request code set here.
 */
object ShowcaseMessageFactory {

    fun createBaanxShowcase(context: Context): ShowcaseInfoMessage {
        // The header is resolved from a theme attribute, so it follows the active theme rather
        // than a fixed drawable.
        return ShowcaseInfoMessage(
            null,
            title = context.getString(R.string.text_baanx_banner_subtitle),
            attrShowcaseHeader = R.attr.ph_baanx_card_header,
            headerDescription = context.getString(R.string.text_baanx_showcase_description),
            items = listOf(
                ShowcaseInfoMessage.SimplePoint(
                    icon = R.drawable.ic_shield_32,
                    title = context.getString(R.string.text_baanx_showcase_first_point_title),
                    description = context.getString(R.string.text_baanx_showcase_first_point_description),
                    attrIconTint = R.attr.static_brand,
                ),
                ShowcaseInfoMessage.SimplePoint(
                    icon = R.drawable.ic_card_32,
                    title = context.getString(R.string.text_baanx_showcase_second_point_title),
                    description = context.getString(R.string.text_baanx_showcase_second_point_description),
                    attrIconTint = R.attr.static_brand,
                ),
                ShowcaseInfoMessage.SimplePoint(
                    icon = R.drawable.ic_payment_support_32,
                    title = context.getString(R.string.text_baanx_showcase_third_point_title),
                    description = context.getString(R.string.text_baanx_showcase_third_point_description),
                    attrIconTint = R.attr.static_brand,
                ),
                InfoStatusMessageCell(
                    body = context.getString(R.string.text_baanx_showcase_secret_point_description),
                    null,
                ),
                SpacerDecoration(0, context.getDimension2(R.dimen.space_16).toInt())
            ),
            button = ShowcaseInfoMessage.ShowcaseButton(
                context.getString(R.string.title_get_started),
                attrStartColor = R.attr.static_white
            ),
            requestCode = "baanx_showcase_request_code"
        )
    }
}

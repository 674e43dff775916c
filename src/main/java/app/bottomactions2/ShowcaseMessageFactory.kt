/*
 * Assembles the card-promotion showcase from string and drawable resources: a header, title,
 * description, three icon-and-text points and one main button. The clickButtonsRequestCode it sets
 * matches the key that BottomQuickActionsViewModel.onFragmentResult watches, which is how the main
 * button leads to the promotion URL.
 */
package app.bottomactions2

import android.content.Context
import io.lanrerex.android.R
import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage

object ShowcaseMessageFactory {

    /**
     * Every string is resolved from the given context at call time, so the text follows that
     * context's current resources.
     */
    fun createBaanxShowcase(context: Context): ShowcaseInfoMessage {
        // The title reuses the banner subtitle string. All three points share the brand icon tint,
        // and the button uses the white tint attribute.
        return ShowcaseInfoMessage(
            null,
            headerDrawable = R.attr.ph_baanx_card_header,
            title = context.getString(R.string.text_baanx_banner_subtitle),
            description = context.getString(R.string.text_baanx_showcase_description),
            list = listOf(
                ShowcaseInfoMessage.Point2(
                    title = context.getString(R.string.text_baanx_showcase_first_point_title),
                    description = context.getString(R.string.text_baanx_showcase_first_point_description),
                    iconRes = R.drawable.ic_shield_32,
                    iconTint = R.attr.static_brand,
                ),
                ShowcaseInfoMessage.Point2(
                    title = context.getString(R.string.text_baanx_showcase_second_point_title),
                    description = context.getString(R.string.text_baanx_showcase_second_point_description),
                    iconRes = R.drawable.ic_card_32,
                    iconTint = R.attr.static_brand,
                ),
                ShowcaseInfoMessage.Point2(
                    title = context.getString(R.string.text_baanx_showcase_third_point_title),
                    description = context.getString(R.string.text_baanx_showcase_third_point_description),
                    iconRes = R.drawable.ic_payment_support_32,
                    iconTint = R.attr.static_brand,
                )
            ),
            mainButton = ShowcaseInfoMessage.ShowcaseButton(
                context.getString(R.string.title_get_started),
                tint = R.attr.static_white
            ),
            clickButtonsRequestCode = "baanx_showcase_request_code"
        )
    }
}

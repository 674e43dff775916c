/*
 * Builds the showcase direction that explains scam filtering in history. All text is resolved from
 * the given context when the method runs, so the message uses that context's locale and is not
 * refreshed afterwards. The caller must navigate with the returned direction itself, since no
 * router is involved.
 */
package app.navigation2

import android.content.Context
import app.navigation3.ShowcaseDirection
import app.navigation3.Directions
import io.lanrerex.android.R
import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage

internal class ScamShowcaseFactory {

    fun buildScamShowcase(context: Context): ShowcaseDirection {
        // mainIcon is a theme attribute, while each point icon is a direct drawable, so they are
        // resolved differently. Both points leave background and icon tint null.
        // clickButtonsRequestCode is null, so no request code is attached for button clicks.
        val message = ShowcaseInfoMessage(
            mainIcon = R.attr.ph_scam,
            title = context.getString(R.string.title_history_scam_description_title),
            description = context.getString(R.string.text_history_scam_description_subtitle),
            mainButton = ShowcaseInfoMessage.ShowcaseButton(
                title = context.getString(R.string.action_got_it)
            ),
            list = listOf(
                ShowcaseInfoMessage.Point(
                    title = context.getString(R.string.text_history_scam_description_what_suspicious),
                    description = context.getString(R.string.text_history_scam_description_what_suspicious_description),
                    iconRes = R.drawable.ic_shield_cross_24,
                    backgroundTint = null,
                    iconTint = null
                ),
                ShowcaseInfoMessage.Point(
                    title = context.getString(R.string.text_history_scam_description_what_non_listed),
                    description = context.getString(R.string.text_history_scam_description_what_non_listed_description),
                    iconRes = R.drawable.ic_token_non_listed_24,
                    backgroundTint = null,
                    iconTint = null
                )
            ),
            clickButtonsRequestCode = null
        )
        // Wraps the finished message in a showcase direction instead of navigating.
        return Directions.showcaseMessage(message)
    }
}

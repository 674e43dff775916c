/*
 * Builds a showcase info message entirely from resources. It has a main title and description, two
 * titled points with icons, and a main and an additional button tied to one request code.
 */
package app.swap.confirmation

import android.app.Application
import io.lanrerex.android.R
import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage

object RabbitHoleInfoFactory {

    /**
     * Each call reads every string from the given Application and builds a new message. Nothing is
     * cached between calls.
     */
    fun create(context: Application): ShowcaseInfoMessage {
        val titleRabbitInfo = context.getString(R.string.title_rabbit_info)
        val textRabbitInfo = context.getString(R.string.text_rabbit_info)

        val titleRabbitNoSandwichInfo = context.getString(R.string.title_rabbit_info_no_sandwich_attacks)
        val textRabbitNoSandwichInfo = context.getString(R.string.text_rabbit_info_no_sandwich_attacks)

        val titleRabbitNoFeesInfo = context.getString(R.string.title_rabbit_info_no_fees)
        val textRabbitNoFeesInfo = context.getString(R.string.text_rabbit_info_no_fees)


        // The sandwich-attack point is listed first and the fees point second. Each point pairs
        // its title and text with an icon and leaves its last two arguments null.
        val points = listOf<ShowcaseInfoMessage.Point>(
            ShowcaseInfoMessage.Point(
                titleRabbitNoSandwichInfo,
                textRabbitNoSandwichInfo,
                R.drawable.ic_warning_24,
                null,
                null,
            ),
            ShowcaseInfoMessage.Point(
                titleRabbitNoFeesInfo,
                textRabbitNoFeesInfo,
                R.drawable.ic_shield_check_24,
                null,
                null,
            )
        )

        // The request code names this message; the main button acknowledges it and the additional
        // one reads "read in blog".
        return ShowcaseInfoMessage(
            mainIcon = R.attr.ph_rabbit_hole_info,
            title = titleRabbitInfo,
            description = textRabbitInfo,
            list = points,
            clickButtonsRequestCode = "rabbit_info",
            mainButton = ShowcaseInfoMessage.ShowcaseButton(title = context.getString(R.string.action_got_it)),
            additionalButton = ShowcaseInfoMessage.ShowcaseButton(title = context.getString(R.string.action_read_in_blog)),
        )
    }
}

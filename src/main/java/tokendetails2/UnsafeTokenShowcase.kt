/*
 * Builds the message shown for an unsafe token: an unsafe icon, a title and a description, two
 * warning points, and one button whose label comes from action_got_it.
 */
package tokendetails2

import android.app.Application
import io.lanrerex.android.R
import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage

object UnsafeTokenShowcase {

    /**
     * JvmStatic makes the builder a static method for Java callers. The strings are read from the
     * given Application on every call, so they follow its current resources.
     */
    @JvmStatic
    fun buildUnsafeTokenInfo(context: Application): ShowcaseInfoMessage {
        // Each point passes a title, a text and a drawable and leaves its last two arguments null.
        // The no-trust point comes before the hidden point in the list.
        return ShowcaseInfoMessage(
            mainIcon = R.attr.ph_unsafe,
            title = context.getString(R.string.title_unsafe_token_info),
            description = context.getString(R.string.text_unsafe_token_info),
            list = listOf(
                ShowcaseInfoMessage.Point(
                    context.getString(R.string.title_unsafe_token_no_trust_info),
                    context.getString(R.string.text_unsafe_token_no_trust_info),
                    R.drawable.ic_warning_24,
                    null,
                    null
                ),
                ShowcaseInfoMessage.Point(
                    context.getString(R.string.title_unsafe_token_hidden),
                    context.getString(R.string.text_unsafe_token_hidden),
                    R.drawable.ic_eye_off_24,
                    null,
                    null
                )
            ),
            clickButtonsRequestCode = null,
            mainButton = ShowcaseInfoMessage.ShowcaseButton(context.getString(R.string.action_got_it))
        )
    }
}

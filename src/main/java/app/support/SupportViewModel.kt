/*
 * Builds the five contact entries of a support screen on top of SettingsViewModel's pendingItems,
 * and turns a tap into one action: in-app navigation, opening a feedback page with an analytics
 * event, or launching an email, Telegram or Discord intent. Titles and tinted icons are read from
 * resources once, in init, so the list stays fixed for the view model's life. A click is matched
 * by the Int passed in against the IdRes constants, so callers must pass values from that same
 * numbering.
 */
package app.support

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.common.ext.getTintedDrawable
import androidx.navigation.ActionOnlyNavDirections
import app.settings.SettingsViewModel
import app.util4.BrowserLauncher
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import ui.delegates.ActionListItem
import androidx.fragment.app.FragmentActivity

class SupportViewModel(
        application: Application,
        private val analytics: AnalyticsTracker
) : SettingsViewModel(application) {

    /**
     * Each item is tagged with an IdRes constant, the same value onContactItemClick matches on.
     */
    init {
        pendingItems += ActionListItem(
                id = IdRes.toIntercom,
                title = application.getString(R.string.text_intercom),
                iconDrawable = application.getTintedDrawable(R.drawable.ic_social_networks_24, null),
        )
        pendingItems += ActionListItem(
                id = IdRes.suggestFeature,
                title = application.getString(R.string.text_suggest_feature),
                iconDrawable = application.getTintedDrawable(R.drawable.ic_forum_24, null)
        )
        pendingItems += ActionListItem(
                id = IdRes.email,
                title = application.getString(R.string.text_email),
                iconDrawable = application.getTintedDrawable(R.drawable.ic_mail_24, null)
        )
        pendingItems += ActionListItem(
                id = IdRes.telegram,
                title = application.getString(R.string.text_telegram),
                iconDrawable = application.getTintedDrawable(R.drawable.ic_telegram_24, null)
        )
        pendingItems += ActionListItem(
                id = IdRes.discord,
                title = application.getString(R.string.text_discord),
                iconDrawable = application.getTintedDrawable(R.drawable.ic_discord_24, null)
        )
    }

    /**
     * A position that matches no IdRes constant falls through the when and does nothing; the
     * activity argument is what starts the intents and opens the browser.
     */
    fun onContactItemClick(fragment: FragmentActivity, position: Int) {
        when (position) {
            IdRes.toIntercom -> navigate(ActionOnlyNavDirections(R.id.toIntercom))
            IdRes.suggestFeature -> {
                BrowserLauncher.openUrl(fragment, "https://feedback.example")
                // The event is sent only after openUrl has returned.
                analytics.track(AnalyticsEvent.FeedbackForm)
            }
            IdRes.email -> {
                // ACTION_SENDTO with a mailto URI offers only apps that handle email addresses.
                val intent = Intent(
                        Intent.ACTION_SENDTO,
                        Uri.parse("mailto:support@wallet.example")
                )
                // startActivity throws if no app can handle the intent; the tap is then ignored.
                try {
                    fragment.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }
            IdRes.telegram -> {
                val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://t.me/example_channel")
                )
                fragment.startActivity(intent)
            }
            IdRes.discord -> {
                val intent = Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://discord.com/invite/example"))
                fragment.startActivity(intent)
            }
        }
    }

    /**
     * Values run 0 to 4, one per item; for example, position 3 navigates to R.id.toIntercom and
     * position 0 starts the email intent.
     */
    private object IdRes {
        const val toIntercom: Int = 3

        const val suggestFeature: Int = 4

        const val email: Int = 0
        const val telegram: Int = 1
        const val discord: Int = 2
    }
}

/*
 * Builds a popup announcing that an address-book contact was created and hands it to postMessage;
 * its action button first records a DeepLinkOpened analytics event, then navigates along the
 * toSettings action.
 */
package app.wallets.main

import androidx.navigation.ActionOnlyNavDirections
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import popup.PopupMessageConfig

internal suspend fun MainWalletsViewModel.contactCreated() {

    PopupMessageConfig(
        message = application.getString(R.string.title_addressbook_contact_created),
        iconRes = R.id.bottomNavigationView,
        titleRes = -2,
        action = PopupMessageConfig.PopupAction(application.getString(R.string.action_view), null) {
            analytics.track(AnalyticsEvent.DeepLinkOpened)
            navigate(ActionOnlyNavDirections(R.id.toSettings))
        }
    ).also(::postMessage)
}

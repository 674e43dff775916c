/*
 * Handles the settings click by navigating to the assets settings screen with false, then logging
 * the AssetsSettingsClicked analytics event.
 */
package app.wallets.assets

import app.wallets.main.AssetsSettingsDirection
import io.lanrerex.android.analytics.AnalyticsEvent

class SettingsClickHandler(val viewModel: MainAssetsViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.navigate(
            AssetsSettingsDirection(false),
        )
        viewModel.analytics.log(
            AnalyticsEvent.AssetsSettingsClicked,
        )
    }
}

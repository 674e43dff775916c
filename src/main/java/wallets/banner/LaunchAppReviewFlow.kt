/*
 * Starts the in-app review flow on the given activity via appReviewManager.
 */
package wallets.banner

import android.app.Activity

suspend fun MainBannerViewModel.launchAppReviewFlow(activity: Activity) {
    appReviewManager.launchReviewFlow(activity)
}

/*
 * Handles a click by opening the privacy policy page in a browser, using the view model's
 * application context.
 */
package app.terms

import android.view.View
import app.util4.BrowserLauncher

class PrivacyPolicyClickHandler(
    val owner: TermsViewModel,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // This drops input events already queued for the view before the browser launches.
        view.cancelPendingInputEvents()
        BrowserLauncher.openUrl(owner.application, "https://company.example/assets/app/privacy_policy.html")
    }
}

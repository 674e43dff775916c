/*
 * Handles a click by opening the terms of service page in a browser, using the view model's
 * application context.
 */
package app.terms

import android.view.View
import app.util4.BrowserLauncher

class TermsOfServiceClickHandler(
    val owner: TermsViewModel,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        view.cancelPendingInputEvents()
        BrowserLauncher.openUrl(owner.application, "https://company.example/assets/app/terms_of_service.html")
    }
}

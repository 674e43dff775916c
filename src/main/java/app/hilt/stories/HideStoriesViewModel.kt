package app.hilt.stories

import android.app.Application
import app.data.PeltedorController
import app.settings.SettingsViewModel
import app.util4.CrashReporter
import io.lanrerex.android.analytics.AnalyticsTracker

class HideStoriesViewModel(
    application: Application,
    val peltedorRepository: PeltedorController,
    val analytics: AnalyticsTracker
) : SettingsViewModel(application) {

    init {
        // Reaching this while stories are already loaded is reported as a non-fatal exception and
        // construction continues.
        if (peltedorRepository.isLoaded()) {
            CrashReporter.logException(AssertionError("Shown hide stories dialog more than once!"))
        }
    }
}

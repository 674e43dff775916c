package app.hilt.stories

import android.app.Application
import androidx.core.os.bundleOf
import app.data.PeltedorController
import app.settings.SettingsViewModel
import app.util4.CrashReporter
import io.lanrerex.android.analytics.AnalyticsEvent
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

    /**
     * The user agreed: the dialog is not asked again (release), later stories hide once all are
     * read (paused), and the home's stories view model hides the current ones (the result).
     */
    fun hideAllStoriesAfterRead() {
        peltedorRepository.release()
        peltedorRepository.setPaused(true)
        analytics.track(AnalyticsEvent.ScreenEvent(AnalyticsEvent.Screen.AutoHideModal))
        sendResult("hide_all_stories_dialog_result", bundleOf("hide_all_stories_dialog_result_key" to true))
    }
}

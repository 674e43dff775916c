package settings.intercom

import android.app.Application
import app.base.BaseViewModel
import app.drive.DriveRepository
import app.settings3.AppSettingsRepository
import io.lanrerex.android.presentation.ui.settings.intercom.IntercomWebViewControllerImpl
import kotlinx.serialization.json.Json

class IntercomViewModel(
    application: Application,
    json: Json,
    appSettingsRepository: AppSettingsRepository,
    driveRepository: DriveRepository
): BaseViewModel() {

    val intercomWebViewController = IntercomWebViewControllerImpl(
        json = json,
        appSettingsRepository = appSettingsRepository,
        driveRepository = driveRepository,
        context = application
    )

    private var intercomLoaded = false

    /**
     * The page is loaded at most once per view model; the flag keeps later calls from loading it
     * again.
     */
    override fun onPreDestroy() {
        if (!intercomLoaded) {
            intercomWebViewController.loadUrl(INTERCOM_URL)
            intercomLoaded = true
        }
    }

    private companion object {
        const val INTERCOM_URL = "https://wallet.example/intercom"
    }
}

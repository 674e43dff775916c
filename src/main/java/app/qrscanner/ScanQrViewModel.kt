package app.qrscanner

import app.camera.CameraHelperFactory
import io.lanrerex.android.analytics.AnalyticsTracker
import app.settings3.AppSettingsRepository
import app.base.BaseViewModel
import app.util4.CrashReporter

/**
 * The camera controller factory, analytics and the gallery pick of the scanner screen.
 */
class ScanQrViewModel(
    val cameraHelperFactory: CameraHelperFactory,
    val analytics: AnalyticsTracker,
    val scannerSettings: ScannerSettings,
    private val appSettingsRepository: AppSettingsRepository
) : BaseViewModel() {

    fun onCameraFailure() {
        CrashReporter.logError("QR scanner camera set-up failed")
    }
}

package app.qrscanner

import app.camera.CameraHelperFactory
import io.lanrerex.android.analytics.AnalyticsTracker
import app.settings3.AppSettingsRepository
import app.base.BaseViewModel

/**
 * The scanner settings are optional and may be null.
 */
class ScanQrViewModel(
    private val cameraHelperFactory: CameraHelperFactory,
    private val analytics: AnalyticsTracker,
    private val scannerSettings: ScannerSettings?,
    private val appSettingsRepository: AppSettingsRepository
) : BaseViewModel()

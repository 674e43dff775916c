package app.qrscanner

import io.lanrerex.android.analytics.AnalyticsTracker
import app.settings3.AppSettingsRepository
import app.base.BaseViewModel

/**
 * The camera helper factory and the scanner settings are not in the build (the camera is a device);
 * the screen decodes picked images.
 */
class ScanQrViewModel(
    val analytics: AnalyticsTracker,
    private val appSettingsRepository: AppSettingsRepository
) : BaseViewModel()

package app.platform

import android.content.Context

/**
 * Tells which push platform this device offers.
 */
interface PlatformProvider {
    fun checkPlatform(context: Context): PlatformType
}

package app.di3

import android.content.Context
import app.gms.GmsAvailability
import app.gms.GmsVersion
import app.platform.PlatformProvider
import app.platform.PlatformType

internal class GmsAvailabilityChecker : PlatformProvider {
    override fun checkPlatform(context: Context): PlatformType {
        val result = GmsAvailability.instance.checkAvailability(context, GmsVersion.versionCode)
        // Status codes 0..3: success, missing, update required, disabled
        @Suppress("MagicNumber")
        return when (result) {
            // Even missing, outdated or disabled services map to GMS; every other status code
            // yields UNKNOWN.
            0,
            1,
            2,
            3 -> PlatformType.GMS
            else -> PlatformType.UNKNOWN
        }
    }
}

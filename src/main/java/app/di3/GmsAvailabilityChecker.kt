/*
 * Reports the platform by asking GoogleApiAvailabilityLight about Play services against the client
 * library's version code. The four result codes listed below map to GMS, and any other result maps
 * to UNKNOWN.
 */
package app.di3

import android.content.Context
import app.platform.PlatformProvider
import app.platform.PlatformType
import com.google.android.gms.common.GoogleApiAvailabilityLight

internal class GmsAvailabilityChecker : PlatformProvider {
    override fun checkPlatform(context: Context): PlatformType {
        val result = GoogleApiAvailabilityLight.getInstance()
            .isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
        // Status codes 0..3: success, missing, update required, disabled
        @Suppress("MagicNumber")
        return when (result) {
            0,
            1,
            2,
            3 -> PlatformType.GMS
            else -> PlatformType.UNKNOWN
        }
    }
}

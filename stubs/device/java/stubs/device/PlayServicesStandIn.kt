// Stand-in for the device's Google Play services app, which Robolectric's device does not have
// (Robolectric's own Play services shadows are not served for the Robolectric version in use):
// the availability that GoogleApiAvailability reports, as a Robolectric shadow (registered in
// src/test/resources/robolectric.properties). It reports services missing, as on Robolectric's
// device, until a test puts them on the device. Test code only.
package stubs.device

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(GoogleApiAvailability::class)
class PlayServicesStandIn {

    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = status

    companion object {
        /** The status the device reports: services missing until [install]. */
        @JvmStatic
        var status = ConnectionResult.SERVICE_MISSING
            private set

        /** Play services on the device, up to date. */
        @JvmStatic
        fun install() {
            status = ConnectionResult.SUCCESS
        }

        /** The device without Play services again. */
        @JvmStatic
        fun remove() {
            status = ConnectionResult.SERVICE_MISSING
        }
    }
}

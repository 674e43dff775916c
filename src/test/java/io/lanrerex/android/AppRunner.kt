package io.lanrerex.android

import org.robolectric.RobolectricTestRunner
import stubs.device.AndroidKeyStoreStandIn

/**
 * Robolectric's runner with the device's key store in place (stubs/device) before the
 * Application starts: its encrypted settings need it.
 */
class AppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    companion object {
        init {
            AndroidKeyStoreStandIn.install()
        }
    }
}

package providers

import android.content.Context
import android.os.Build
import android.provider.Settings

/**
 * Describes this device for the push subscription.
 */
class DeviceInfoProvider {
    /**
     * The name the user gave the device, or its maker and model when there is none.
     */
    fun getDeviceInfo(context: Context): DeviceInfo {
        val name = Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME)
        return DeviceInfo(name ?: "${Build.MANUFACTURER} ${Build.MODEL}")
    }

    class DeviceInfo(val deviceName: String)
}

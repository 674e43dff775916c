package io.lanrerex.android.presentation.ui.ledger

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment

/** Opens this app's page in the system settings, where its permissions are granted. */
fun Activity.startApplicationSettings() {
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
}

fun Fragment.startAppSettings() = requireActivity().startApplicationSettings()

/** Opens the system's Bluetooth settings. */
fun Fragment.bluetookthSettings() = startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))

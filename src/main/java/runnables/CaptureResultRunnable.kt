/*
 * Runs one of four actions chosen by mode, casting the two untyped parameters to the types that
 * mode expects. The actions are: pruning capture callbacks that match a capture result, forwarding
 * a camera close, closing a device through a session controller, and toggling a passcode screen's
 * keyboard. If the mode and the parameters do not match, the cast throws ClassCastException.
 */
package runnables

import android.hardware.camera2.CameraDevice
import android.hardware.camera2.TotalCaptureResult
import app.tasks6.CameraStateHolder
import capture.CaptureCallback
import capture.CaptureCallbackHolder
import devices.CameraDeviceHandle
import passcode.PasscodeBaseFragment
import sessions.CameraSessionHolder

/**
 * Runnable that runs one of several camera or UI callbacks, selected by [mode].
 */
class CaptureResultRunnable(
    val mode: Int,
    val firstParam: Any,
    val secondParam: Any
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val cb = firstParam as CaptureCallbackHolder
                val r = secondParam as TotalCaptureResult
                // Matches are gathered first and removed afterwards, so the code never changes
                // cb.callbacks while it loops over it.
                val p = HashSet<CaptureCallback>()
                for (j in cb.callbacks) {
                    if (j.matches(r)) p.add(j)
                }
                if (p.isNotEmpty()) {
                    cb.callbacks.removeAll(p)
                }
            }

            1 -> {
                val holder = firstParam as CameraStateHolder
                val device = secondParam as CameraDevice
                holder.callback.onClosed(device)
            }

            2 -> {
                val holder = firstParam as CameraSessionHolder
                val device = secondParam as CameraDeviceHandle
                // Waits until no other thread holds the device's monitor.
                synchronized(device) {}
                val controller = holder.controller
                // close runs only after the empty synchronized block has taken and released the
                // device's monitor.
                controller.close(device)
            }

            else -> {
                // Every mode other than 0, 1 or 2 ends up here. For example, mode 3 with (true,
                // fragment) shows the keyboard.
                val keyboardHidden = firstParam as Boolean
                val fragment = secondParam as PasscodeBaseFragment
                if (keyboardHidden) {
                    fragment.showKeyboard()
                } else {
                    fragment.hideKeyboard()
                }
            }
        }
    }
}

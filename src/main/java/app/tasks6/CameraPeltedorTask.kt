/*
 * A Runnable that, when run, either forwards a camera capture failure to the callback held in a
 * holder, or builds a ViewRunnable for a Peltedor view and hands it to the main looper.
 */
package app.tasks6

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.os.Handler
import android.os.Looper
import com.fentavio.peltedor.PlayMode
import com.fentavio.peltedor.PeltedorView
import peltedor.view.listeners.ViewRunnable

/**
 * The four args are cast per kind; kind 0 expects a camera capture-failure tuple, any other kind a
 * Peltedor view request.
 */
class CameraPeltedorTask(
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Each cast throws ClassCastException if the arguments were passed in another
                // order or type than this kind expects.
                val holder = arg0 as CameraCallbacks.CameraCallbackHolder
                val session = arg1 as CameraCaptureSession
                val request = arg2 as CaptureRequest
                val failure = arg3 as CaptureFailure
                holder.callback.onCaptureFailed(session, request, failure)
            }
            else -> {
                val peltedorView = arg0 as PeltedorView
                val storyGroupId = arg1 as String
                // storyId is the only argument that may be null. A null arg1 or arg3 fails its
                // non-null cast.
                val storyId = arg2 as String?
                val playMode = arg3 as PlayMode
                // The view work is always posted, even when this task already runs on the main
                // thread, so it executes on a later loop turn.
                val mainHandler = Handler(Looper.getMainLooper())
                val runnable = ViewRunnable(peltedorView, storyGroupId, storyId, playMode)
                mainHandler.post(runnable)
            }
        }
    }
}

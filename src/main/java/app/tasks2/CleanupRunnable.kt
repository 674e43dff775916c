/*
 * Runs one of two jobs picked by kind, casting the untyped target and payload to what that job
 * needs, so a kind that does not match its arguments fails with a ClassCastException. For kind 0
 * the payload may be null, and then only the first object is handled.
 */
package app.tasks2

import android.graphics.Bitmap
import app.prilerix.QrCodeDrawable

/*
 * kind 0 releases one or two camera objects; any other kind stores the rendered bitmap in the drawable.
 */
class CleanupRunnable(
    private val kind: Int,
    private val target: Any,
    private val payload: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val first = target as androidx.camera.core.f_2
                val second = payload as androidx.camera.core.f_2?
                first.b()
                if (second != null) {
                    second.b()
                }
            }
            else -> {
                val qrCodeDrawable = target as QrCodeDrawable
                val bitmap = payload as Bitmap
                QrCodeDrawable.EXECUTOR
                // The bitmap is stored before the latch is counted down, so a thread waiting on
                // loadLatch finds it already set.
                qrCodeDrawable.qrBitmap = bitmap
                qrCodeDrawable.loadLatch.countDown()
                qrCodeDrawable.invalidateSelf()
            }
        }
    }
}

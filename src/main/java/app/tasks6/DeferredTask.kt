/*
 * A Runnable whose kind picks one of four jobs. Kind 0 closes a camera session through
 * AppComponent. Kind 1 passes products to a Peltedor view's product listener. Kind 2 turns a tap's
 * x position into a lock or controls action. Any other kind writes a string as UTF-8 to a stream.
 */
package app.tasks6

import android.hardware.camera2.CameraCaptureSession
import app.layout.ControlsHolder
import com.fentavio.peltedor.PeltedorProductListener
import com.fentavio.peltedor.PeltedorView
import java.io.OutputStream

class DeferredTask(
    private val kind: Int,
    private val target: Any?,
    private val value: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val holder = target as CameraCallbacks.CameraSessionHolder
                val session = value as CameraCaptureSession
                AppComponent.closeSession(holder.callback, session)
            }
            1 -> {
                val peltedorView = target as PeltedorView
                val products = value as List<*>
                // When the view has no listener set, the products are silently dropped.
                val listener: PeltedorProductListener? = peltedorView.peltedorProductListener
                listener?.peltedorHydration(peltedorView, products)
            }
            2 -> {
                val pair = target as Pair<*, *>
                val holder = value as ControlsHolder
                val x = (pair.first as Number).toFloat()

                // bounds.first is split into thirds-like zones using integer division. For
                // bounds.first = 1000, x < 250 is the left zone and x > 750 is the right zone. A
                // left tap while unlocked locks and stops, and a left tap while locked falls
                // through to toggleControls.
                if (x < (holder.bounds.first as Number).toInt() / 4) {
                    if (!holder.isLocked()) {
                        holder.setLocked(true)
                        return
                    }
                } else {
                    // A tap in the middle (250..750 for a bound of 1000) only fires
                    // onControlsVisibilityToggle. A right-zone tap unlocks when locked and
                    // otherwise reaches toggleControls.
                    if (!(x > (holder.bounds.first as Number).toInt() * 3 / 4)) {
                        holder.onControlsVisibilityToggle.invoke()
                        return
                    }
                    if (holder.isLocked()) {
                        holder.setLocked(false)
                        return
                    }
                }
                holder.toggleControls()
            }
            else -> {
                val os = target as OutputStream
                val payload = value as String
                // Failures from write or flush, for example on a closed stream, are swallowed
                // without any report.
                runCatching {
                    os.write(payload.toByteArray(Charsets.UTF_8))
                    os.flush()
                }
            }
        }
    }
}

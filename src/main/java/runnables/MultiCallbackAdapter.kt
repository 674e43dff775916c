/*
 * Implements several callback interfaces in one object. Each method casts the shared delegate to
 * the type its callback needs, so a call only succeeds when the delegate has that type; any other
 * call throws ClassCastException. The kind argument is not stored.
 */
package runnables

import androidx.camera.core.ImageProxy
import app.di2.Preconditions
import app.functional.ValueConsumer
import app.log2.AppLogger
import app.tasks2.OrientationListener
import app.tasks2.OrientationState
import app.tasks3.DismissalKey
import app.tasks3.ScheduledDismissal
import app.wrappers.WrapperState
import events.ErrorListener
import events.ResultListener
import futures.CompleterListener
import futures.CompleterRef
import markers.ExtraMarker
import state.StateListener

/**
 * Adapter that implements several callback interfaces on top of a single [delegate].
 *
 * @param kind not used.
 */
class MultiCallbackAdapter(
    kind: Int,
    val delegate: Any
) : CompleterListener,
    OrientationListener,
    ResultListener,
    ErrorListener,
    ValueConsumer<Any>,
    ExtraMarker {

    override fun accept(value: Any) {
        @Suppress("UNCHECKED_CAST")
        val f = delegate as (Any) -> Unit
        f.invoke(value)
    }

    override fun openCompleter(completer: CompleterRef): Any {
        val s = delegate as ReadInBlogHandler
        // The null check and the assignment both happen under the handler's lock, so no other
        // caller holding that lock can store a completer in between.
        synchronized(s.lock) {
            Preconditions.checkState("Release completer expected to be null", s.completer == null)
            s.completer = completer
            return "Release[session=" + s + "]"
        }
    }

    override fun onError(exception: Exception) {
        val imageProxy = delegate as ImageProxy
        AppLogger.logWithArgs(exception, "BarcodeScanner::scanText")
        // Closes the image proxy after logging, which releases the frame that failed.
        imageProxy.close()
    }

    override fun onOrientationChanged(event: OrientationState?) {
        @Suppress("UNCHECKED_CAST")
        val dismissalMap = delegate as Map<DismissalKey, ScheduledDismissal>
        for (entry in dismissalMap.entries) {
            val key = entry.key
            val rect = entry.value
            // The rotation is the device orientation minus the sensor orientation, and it is
            // negated for front-facing keys. event must not be null, or !! throws.
            var rotation = event!!.orientation() - key.sensorOrientation()
            if (key.isFrontFacing()) {
                rotation = -rotation
            }
            // Adding 360 before the second modulo maps negative values into 0..359. For example,
            // 90 - 270 = -180, -180 % 360 = -180, -180 + 360 = 180, and 180 % 360 = 180.
            rect.updateRotation(((rotation % 360) + 360) % 360, -1)
        }
    }

    override fun onOperationSuccess(result: Any?) {
        val client = delegate as WrapperState
        val onStateChanged = result as StateListener
        // The operation result is treated as the listener, and it receives the wrapper's current
        // state and scan job handle.
        onStateChanged.onErrorEvent(
            client.state,
            client.scanJobHandle
        )
    }
}

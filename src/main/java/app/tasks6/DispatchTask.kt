/*
 * A Runnable whose kind picks one of four jobs. Kind 0 reports a camera device as opened. Kind 1
 * binds an item to a provider. Kind 2 adds a layer view to a container's frame, sizes its safe
 * frame and may fade it in. Any other kind passes an exception to an error listener.
 */
package app.tasks6

import android.hardware.camera2.CameraDevice
import app.animation.BaseLayerView
import app.animation.LayerContainer
import app.animation.SafeFrame
import app.types.UnwrappedType
import app.util.ErrorCallbacks

class DispatchTask(
    private val kind: Int,
    private val target: Any?,
    private val value: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val holder = target as CameraDeviceCallbacks.CameraDeviceHolder
                val device = value as CameraDevice
                holder.callback.onOpened(device)
            }
            1 -> {
                val provider = target as UnwrappedType.Provider
                val item = value as UnwrappedType.Item
                provider.bind(item)
            }
            2 -> {
                val container = target as LayerContainer
                val layerView = value as BaseLayerView
                val frame = container.frameLayout
                frame.addView(layerView)
                // These sizes come from the frame's last measure pass. addView does not remeasure
                // synchronously, so the new child has no effect on them yet.
                var width = frame.measuredWidth.toFloat()
                var height = frame.measuredHeight.toFloat()
                // Fit the safe frame to a 9:16 aspect ratio inside the container
                if (frame.measuredHeight.toFloat() / frame.measuredWidth >= 1.7777778f) {
                    height = frame.measuredWidth * 1.7777778f
                } else {
                    width = frame.measuredHeight / 1.7777778f
                }
                layerView.safeFrame = SafeFrame(Pair(width, height), Pair(0.0f, 0.0f))
                val animation = layerView.peltedorLayerItem.animation
                // Only a layer item with no animation type gets the 400 ms fade from transparent.
                // Layers with an animation keep their current alpha.
                if (animation?.type == null) {
                    layerView.alpha = 0.0f
                    layerView.animate().alpha(1.0f).setDuration(400L)
                }
            }
            else -> {
                val handler = target as ErrorCallbacks.ErrorHandler
                val ex = value as Exception
                handler.listener.onError(ex)
            }
        }
    }
}

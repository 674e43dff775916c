/*
 * Composites the layer bitmaps onto the canvas, placing each child's currentBitmap at its left and
 * top margins. Children with no bitmap are skipped, and layers are drawn in list order, so later
 * children paint over earlier ones.
 */
package app.animation

import android.graphics.Canvas
import android.view.ViewGroup

class CanvasBitmapDrawAction(val canvas: Canvas) : (List<BaseLayerView>) -> Unit {
    override fun invoke(children: List<BaseLayerView>) {
        children.forEach { layer ->
            layer.currentBitmap?.let { bitmap ->
                val left = (layer.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                val top = (layer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                canvas.drawBitmap(
                    bitmap,
                    left.toFloat(),
                    top.toFloat(),
                    null
                )
            }
        }
    }
}

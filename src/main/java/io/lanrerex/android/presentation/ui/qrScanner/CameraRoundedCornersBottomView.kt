/*
 * Fills the view with the theme's main background colour everywhere except inside a clip path.
 * Only the two bottom-corner pieces left outside that path's curved lower corners get painted.
 */
package io.lanrerex.android.presentation.ui.qrScanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.withSave
import app.common.ext.resolveThemeColor
import io.lanrerex.android.R

class CameraRoundedCornersBottomView(context: Context, attrs: AttributeSet) : View(context, attrs, 0) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.resolveThemeColor(R.attr.bg_main)
    }
    private val clipPath = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.withSave {
            // Clip out the rounded area so only the space outside it is filled
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                clipOutPath(clipPath)
            } else {
                clipPath(clipPath, Region.Op.DIFFERENCE)
            }
            drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        if (w != oldW || h != oldH) {
            clipPath.reset()
            // The rectangle runs from -height to height with both radii equal to height, so its
            // upper half lies above the view. For w=300, h=40 its lower corners curve from (0,0)
            // and (300,0) down to (40,40) and (260,40).
            clipPath.addRoundRect(
                0F, -height.toFloat(), width.toFloat(), height.toFloat(),
                height.toFloat(), height.toFloat(),
                Path.Direction.CW
            )
        }
    }
}

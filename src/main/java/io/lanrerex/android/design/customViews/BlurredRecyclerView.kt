/*
 * A RecyclerView that can blur the bottom blurHeight pixels of its own content. On Android S and
 * later with hardware acceleration, the children are recorded once into a content render node and
 * drawn normally. They are then redrawn through a blurred node placed over the bottom strip, which
 * is topped with a fade to endGradientColor. Otherwise, or while blurHeight is zero, the children
 * are clipped above the strip and a one-pixel border line marks its top edge.
 */
package io.lanrerex.android.design.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RenderEffect
import android.graphics.RenderNode
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.common.ext.getDimension2
import app.common.ext.resolveThemeColor
import app.text.lazyNone
import app.ui.gas.BlurEffects
import app.ui.gas.BlurNodes
import app.ui.gas.ContentNodes
import app.ui.gas.CanvasTranslation
import app.ui.gas.RenderNodeTranslation
import app.ui.gas.RenderNodeUtils
import io.lanrerex.android.R

class BlurredRecyclerView(
    context: Context, attrs: AttributeSet?
) : RecyclerView(context, attrs) {

    /**
     * Height in pixels of the blurred strip at the bottom. Zero turns the blur path off, and every
     * change redraws the view.
     */
    var blurHeight: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    private val linePaint = Paint().apply {
        color = context.resolveThemeColor(io.lanrerex.android.R.attr.border_2ry)
        strokeWidth = 1.0f
    }

    private val gradientHeight: Float = context.getDimension2(R.dimen.space_64)
    /**
     * Built on first use with the view's height and endGradientColor at that moment, so later
     * changes to either do not reach the shader.
     */
    private val gradientPaint by lazyNone {
        Paint().apply {
            shader = LinearGradient(
                0f,
                height - gradientHeight,
                0f,
                height.toFloat(),
                Color.TRANSPARENT,
                endGradientColor,
                Shader.TileMode.CLAMP
            )
        }
    }
    var endGradientColor: Int = context.resolveThemeColor(io.lanrerex.android.R.attr.bg_main)

    private val blurEffect: RenderEffect?
    private val blurNode: RenderNode?

    private val contentNode: RenderNode?

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            blurEffect = BlurEffects.createBlurEffect(Shader.TileMode.MIRROR)
            blurNode = BlurNodes.createBlurNode()
            contentNode = ContentNodes.createContentNode()
        } else {
            blurEffect = null
            blurNode = null
            contentNode = null
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && blurHeight != 0 && isHardwareAccelerated) {
            val contentNode = contentNode ?: return
            val blurNode = blurNode ?: return

            RenderNodeUtils.setNodeBounds(contentNode, width, height)
            val canvasContent = contentNode.beginRecording()
            super.dispatchDraw(canvasContent)
            contentNode.endRecording()
            canvas.drawRenderNode(contentNode)

            blurNode.setRenderEffect(blurEffect)
            RenderNodeUtils.setNodeBounds(blurNode, width, height)
            // The blur node sits at the strip's top. With height 800 and blurHeight 100 it is
            // moved to y 700, and its canvas is shifted by -700 so content rows 700 to 800 fall
            // into the node's rows 0 to 100.
            RenderNodeTranslation.setNodeTranslationY(blurNode, height.toFloat() - blurHeight)

            val canvasBlur = blurNode.beginRecording()
            CanvasTranslation.translateCanvasY(canvasBlur, -(height.toFloat() - blurHeight))
            canvasBlur.drawRenderNode(contentNode)
            blurNode.endRecording()
            canvas.drawRenderNode(blurNode)


            // Draw the gradient over the blur
            canvas.drawRect(0f, height - gradientHeight, width.toFloat(), height.toFloat(), gradientPaint)
        } else {
            canvas.save()
            // In this path the children are not drawn inside the strip; only the line at its top
            // edge is drawn there.
            canvas.clipRect(0, 0, width, height - blurHeight)
            super.dispatchDraw(canvas)
            canvas.restore()

            val lineYOffset = height.toFloat() - blurHeight
            canvas.drawLine(0f, lineYOffset, width.toFloat(), lineYOffset, linePaint)
        }
    }
}

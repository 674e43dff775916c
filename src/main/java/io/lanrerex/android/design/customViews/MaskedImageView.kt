/*
 * An image view that cuts its image to the alpha of a mask drawable. updateMask keeps an offscreen
 * bitmap the size of the view. onDraw paints the image into it, applies the mask with DST_IN so
 * only pixels under opaque mask areas survive, and copies the result to the screen.
 */
package io.lanrerex.android.design.customViews

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap

class MaskedImageView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(
    context,
    attrs
) {

    var maskId: Int? = null
        set(value) {
            // Setting the same id again skips rebuilding the bitmap.
            if (field == value) return
            field = value
            updateMask()
            invalidate()
        }
    private var maskDrawable: Drawable? = null
    private var maskedBitmap: Bitmap? = null
    private var maskCanvas: Canvas? = null
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        .apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        }

    private fun updateMask() {

        // With no mask or a zero size there is nothing to draw into. While a mask is set, this
        // leaves onDraw drawing nothing until onSizeChanged rebuilds the bitmap.
        val shouldSetNull = maskId == null
            || height * width == 0

        if (shouldSetNull) {
            maskedBitmap = null
            maskCanvas = null
            return
        }

        maskDrawable = AppCompatResources.getDrawable(context, maskId!!)

        val newMaskedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val newMaskCanvas = Canvas(newMaskedBitmap)
        maskedBitmap = newMaskedBitmap
        maskCanvas = newMaskCanvas
    }

    override fun onDraw(canvas: Canvas) {

        if (maskId == null) {
            super.onDraw(canvas)
            return
        }

        maskCanvas?.also {
            // The bitmap is reused between frames, so it is cleared first or the previous frame
            // would show through.
            it.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            super.onDraw(it)
        }
        maskCanvas?.also {
            it.drawBitmap(
                maskDrawable!!.toBitmap(),
                0f,
                0f,
                maskPaint
            )
        }
        maskedBitmap?.also {
            canvas.drawBitmap(it, 0f, 0f, bitmapPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateMask()
    }

}

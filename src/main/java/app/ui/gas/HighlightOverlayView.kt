package app.ui.gas

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import app.common.ext.getDimension2
import app.common.ext.resolveThemeColor
import io.lanrerex.android.R

/**
 * A full-screen overlay that dims the background and punches a transparent hole
 * around a target view.
 *
 * Call [setHighlightView] to spotlight a specific view.
 */
class HighlightOverlayView(
    context: Context
) : View(context, null, 0) {

    private val dimPaint = Paint().apply {
        color = context.resolveThemeColor(R.attr.text_icons_gray_500)
        // 60 percent opacity: 255 times 0.6 gives 153.
        alpha = (255 * 0.6f).toInt()
        style = Paint.Style.FILL
    }

    private val holePaint = Paint().apply {
        color = Color.TRANSPARENT
        style = Paint.Style.FILL
        // SRC_OUT with a transparent colour clears the destination where the hole is drawn,
        // cutting through the dim layer.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
    }

    /**
     * Changing the radius rebuilds the bitmap at the current size and invalidates, so a new
     * radius is redrawn straight away.
     */
    var cornerPx = context.getDimension2(R.dimen.space_24)
        set(value) {
            field = value
            onSizeChanged(width, height, width, height)
            invalidate()
        }

    /** Highlight area taken from the anchor's global visible rect; null until an anchor is set. */
    private var highlightRect: RectF? = null

    private var overlayBitmap: Bitmap? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until a bitmap exists.
        val bitmap = overlayBitmap ?: return
        canvas.drawBitmap(bitmap, 0f, 0f, null)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The bitmap is built only once the view has a non-zero size and a highlight rect exists;
        // otherwise any earlier bitmap is kept.
        if (w > 0 && h > 0) {
            val rect = highlightRect ?: return
            overlayBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { bmp ->
                val canvas = Canvas(bmp)
                canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dimPaint)
                canvas.drawRoundRect(rect, cornerPx, cornerPx, holePaint)
            }
        }
    }

    /**
     * Highlights the given [anchor] view with a transparent hole in the dimmed overlay.
     */
    fun setHighlightView(anchor: View) {
        val loc = Rect()
        // Global coordinates are used as-is, so the overlay is assumed to sit at the window
        // origin.
        anchor.getGlobalVisibleRect(loc)
        // An anchor that is off-screen or not yet laid out leaves the previous highlight
        // unchanged.
        if (loc.isEmpty) {
            return
        }
        highlightRect = RectF(loc)
        // Rebuilds the bitmap at the current size so the new rect takes effect straight away.
        onSizeChanged(width, height, width, height)
        invalidate()
    }

}

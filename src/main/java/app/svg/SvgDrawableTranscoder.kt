package app.svg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import com.google.android.gms.internal.measurement.h5_2
import db.f_2
import db.g_2
import db.h_2
import fa.i_2
import ha.w_2
import java.util.Stack
import ta.e_2

/**
 * Rasterises a decoded SVG into an ARGB_8888 bitmap wrapped in a BitmapDrawable.
 */
class SvgDrawableTranscoder(private val context: Context) : e_2<SizedSvg, BitmapDrawable> {

    override fun a(toTranscode: w_2<SizedSvg>, options: i_2): w_2<BitmapDrawable> {
        val sizedSvg: SizedSvg = toTranscode.get()
        val svg: g_2 = sizedSvg.svg

        if (svg.a == null) {
            throw IllegalArgumentException("SVG document is empty")
        }
        // Bitmap size is the document size times its scale, e.g. 24 wide at scale 3.0 gives 72
        // pixels.
        val bitmapWidth = h5_2.f(svg.a().c * sizedSvg.widthScale)
        if (svg.a == null) {
            throw IllegalArgumentException("SVG document is empty")
        }
        val bitmap = Bitmap.createBitmap(
                bitmapWidth,
                h5_2.f(svg.a().d * sizedSvg.heightScale),
                Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)

        val restoreToCount: Int
        // The canvas is saved and scaled only when some axis is scaled, so drawing in document
        // units fills the enlarged bitmap; -1 marks that nothing needs restoring.
        if (sizedSvg.widthScale != 1.0f || sizedSvg.heightScale != 1.0f) {
            restoreToCount = canvas.save()
            canvas.scale(sizedSvg.widthScale, sizedSvg.heightScale)
        } else {
            restoreToCount = -1
        }
        val renderOptions = f_2()
        if (renderOptions.a == null) {
            // With no viewport given, the whole canvas is used as the viewport.
            renderOptions.a = g_2.a_2(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        }

        // renders the document onto the canvas at 96 dpi
        val renderer = h_2()
        renderer.a = canvas
        renderer.b = 96.0f
        renderer.c = svg
        val root = svg.a
        if (root == null) {
            // An empty document leaves the bitmap blank rather than failing.
            Log.w("SVGAndroidRenderer", String.format("Nothing to render. Document is empty."))
        } else {
            val viewBox = root.o
            val aspectRatio = root.n
            renderer.d = h_2.g_2()
            renderer.e = Stack()
            renderer.S(renderer.d, g_2.d0_2.b())
            val state = renderer.d
            state.f = null
            state.h = false
            // The initial state is pushed before rendering so nested elements can restore it.
            renderer.e.push(h_2.g_2(state))
            renderer.g = Stack()
            renderer.f = Stack()
            val stateFlag = root.d
            if (stateFlag != null) {
                renderer.d.h = stateFlag
            }
            renderer.P()
            val viewPort = g_2.a_2(renderOptions.a)
            val rootWidth = root.r
            if (rootWidth != null) {
                // An explicit root width or height replaces that viewport dimension, resolved
                // against the current one.
                viewPort.c = rootWidth.e(renderer, viewPort.c)
            }
            val rootHeight = root.s
            if (rootHeight != null) {
                viewPort.d = rootHeight.e(renderer, viewPort.d)
            }
            renderer.G(root, viewPort, viewBox, aspectRatio)
            renderer.O()
        }

        // Restores only the save made above, undoing the scale.
        if (restoreToCount != -1) {
            canvas.restoreToCount(restoreToCount)
        }

        // Detaches the bitmap from the canvas before the bitmap is handed to the drawable.
        canvas.setBitmap(null)

        return oa.c_2(
                BitmapDrawable(context.resources, bitmap),
                com.bumptech.glide.b_2.a(context).e
        )
    }
}

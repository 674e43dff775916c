/*
 * Draws a decoded SizedSvg into a new ARGB_8888 bitmap whose sides are the document size times the
 * recorded scales. The result is wrapped as a BitmapDrawable resource backed by Glide's bitmap
 * pool. The canvas is scaled only when a scale differs from 1, and that transform is undone after
 * rendering.
 */
package app.svg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import com.google.android.gms.internal.measurement.h5_2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG

class SvgDrawableTranscoder(private val context: Context) : ResourceTranscoder<SizedSvg, BitmapDrawable> {

    override fun transcode(toTranscode: Resource<SizedSvg>, options: Options): Resource<BitmapDrawable> {
        val sizedSvg: SizedSvg = toTranscode.get()
        val svg: SVG = sizedSvg.svg

        // The float product, for example 24 × 2.0 = 48.0, goes through h5_2.f to give the Int that
        // createBitmap needs.
        val bitmapWidth = h5_2.f(svg.documentWidth * sizedSvg.widthScale)
        val bitmap = Bitmap.createBitmap(
                bitmapWidth,
                h5_2.f(svg.documentHeight * sizedSvg.heightScale),
                Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)

        val restoreToCount: Int
        if (sizedSvg.widthScale != 1.0f || sizedSvg.heightScale != 1.0f) {
            restoreToCount = canvas.save()
            canvas.scale(sizedSvg.widthScale, sizedSvg.heightScale)
        } else {
            // -1 marks that nothing was saved, so the restore below is skipped.
            restoreToCount = -1
        }
        // renders the document onto the canvas at 96 dpi
        svg.renderToCanvas(canvas)

        if (restoreToCount != -1) {
            canvas.restoreToCount(restoreToCount)
        }

        // Detaches the bitmap from the canvas before the bitmap is handed to the drawable.
        canvas.setBitmap(null)

        return BitmapDrawableResource(
                BitmapDrawable(context.resources, bitmap),
                Glide.get(context).bitmapPool
        )
    }
}

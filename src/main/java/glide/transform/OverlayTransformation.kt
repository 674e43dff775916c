/*
 * Blends a drawable resource over a bitmap in OVERLAY mode. transform copies the input into a
 * pooled bitmap, then draws a mask over it as a centred square. The mask is decoded at a reduced
 * size and kept in a process-wide LRU cache keyed by resource and size; on a miss it is decoded
 * and stored. Equality and the disk cache key depend only on resId.
 */
package glide.transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.LruCache
import androidx.annotation.DrawableRes
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.MessageDigest

internal class OverlayTransformation(private val context: Context, @param:DrawableRes private val resId: Int) : BitmapTransformation() {
    private val possibleCharsets = Charset.forName("UTF-8")




    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        val bytes = "io.lanrerex.android.utils.glide.transformations.GlideOverlayTransformation".toByteArray(possibleCharsets)
        messageDigest.update(bytes)

        // The id is appended as four big-endian bytes, which is ByteBuffer's default order.
        val bytes2 = ByteBuffer
            .allocate(4)
            .putInt(resId)
            .array()

        messageDigest.update(bytes2)
    }

    override fun transform(pool: BitmapPool, inBitmap: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val result = pool.get(inBitmap.width, inBitmap.height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)

        val canvas = Canvas(result)
        // One paint serves both draws: it is plain for the copy, then switches to OVERLAY for the
        // mask once its xfermode is set.
        val p = Paint()

        canvas.drawBitmap(inBitmap, 0f, 0f, p)

        // The mask is sized as a square on the larger side of the result, so it covers both
        // dimensions.
        val maxDim = Math.max(result.height, result.width)

        val scaledCacheKey = "" + resId + maxDim

        val scaledMask = cache.get(scaledCacheKey)
            ?: BitmapFactory.Options().run {

                val resources = context.resources
                inJustDecodeBounds = true
                // With inJustDecodeBounds set, this call only fills outWidth and outHeight; no
                // pixels are decoded.
                BitmapFactory.decodeResource(resources, resId, this)

                val height = this.outHeight
                val width = this.outWidth
                var sampleSize = 1
                // Example: a 1024x1024 resource with maxDim 200 gives halves of 512. Divided by 1
                // and by 2, these halves stay at least 200, so sampleSize reaches 4. The decode is
                // then 256x256, still larger than the square it fills.
                if (height > maxDim || width > maxDim) {
                    val halfHeight = height / 2
                    val halfWidth = width / 2
                    // largest power of two that keeps both halved sides at least maxDim
                    while (halfHeight / sampleSize >= maxDim && halfWidth / sampleSize >= maxDim) {
                        sampleSize *= 2
                    }
                }
                inSampleSize = sampleSize
                inJustDecodeBounds = false

                BitmapFactory.decodeResource(resources, resId, this)
                    .also { cache.put(scaledCacheKey, it) }
            }

        val diffWidth = (maxDim - result.width) / 2
        val diffHeight = (maxDim - result.height) / 2

        // Example: a 300x200 result gives maxDim 300 and diffHeight 50, so the rect is (0, -50,
        // 300, 250) and the mask's top and bottom strips fall outside the canvas.
        val maskRect = Rect(
            -diffWidth,
            -diffHeight,
            result.width + diffWidth,
            result.height + diffHeight
        )

        p.xfermode = PorterDuffXfermode(PorterDuff.Mode.OVERLAY)

        canvas.drawBitmap(scaledMask, null, maskRect, p)

        return result
    }

    override fun equals(other: Any?) = other is OverlayTransformation && other.resId == resId

    override fun hashCode() = resId * 57 - 1982904701


    internal class BitmapCache(maxSize: Int) :

        LruCache<String, Bitmap>(maxSize) {

        /**
         * get bitmap current used memory, in kilobytes
         */
        override fun sizeOf(key: String, bitmap: Bitmap) = bitmap.byteCount / 1024
    }

    companion object {
        // an eighth of the max heap, counted in kilobytes
        private val cache =
            BitmapCache((Runtime.getRuntime().maxMemory() / 8 / 1024).toInt())
    }
}

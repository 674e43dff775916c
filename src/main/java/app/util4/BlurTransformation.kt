/*
 * A Glide transformation that copies the input, scaled to the target size when needed, into a
 * pooled bitmap and box-blurs it in place. The blur uses radius 25 and two passes. Cache key,
 * equals and hashCode are all built only from those two fixed values, so every instance counts as
 * the same transformation.
 */
package app.util4

import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.util.Util
import io.lanrerex.android.core.graphics.GraphicsUtils
import java.security.MessageDigest

/**
 * The constructor argument is ignored.
 */
class BlurTransformation(unused: Int) : BitmapTransformation() {
    private val radius = 25
    private val passes = 2

    constructor() : this(0)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Changing radius or passes changes this key, so earlier disk-cache entries stop matching.
        messageDigest.update("io.lanrerex.android.utils.BlurTransformation.1$radius$passes".toByteArray(Key.CHARSET))
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // A pooled bitmap may hold old pixels, but setPixels below overwrites the full outWidth x
        // outHeight area before blurring.
        val bitmap = pool.get(outWidth, outHeight, toTransform.config)

        val source = if (toTransform.width != outWidth || toTransform.height != outHeight) {
            Bitmap.createScaledBitmap(toTransform, outWidth, outHeight, true)
        } else {
            toTransform
        }

        val intArray = IntArray(outWidth * outHeight)
        source.getPixels(intArray, 0, outWidth, 0, 0, outWidth, outHeight)
        bitmap.setPixels(intArray, 0, outWidth, 0, 0, outWidth, outHeight)
        GraphicsUtils.blurBox(bitmap, radius, passes)

        return bitmap
    }

    override fun equals(other: Any?): Boolean {
        return if (other is BlurTransformation) radius == other.radius && passes == other.passes else false
    }

    override fun hashCode(): Int =
        Util.hashCode(1236241909, radius * 100 + passes)
}

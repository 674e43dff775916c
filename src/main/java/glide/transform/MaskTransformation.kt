/*
 * Cuts a bitmap to the shape of a drawable: the mask is drawn first, then the source is drawn over
 * it through the shared SRC_IN paint, so the source survives only where the mask has alpha.
 * equals, hashCode and the disk cache key depend only on maskId.
 */
package glide.transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class MaskTransformation(private val context: Context, @param:DrawableRes private val maskId: Int) : BitmapTransformation() {


    /**
     * Mixing maskId into the key keeps cached results of different masks apart.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        val id = "io.lanrerex.android.utils.glide.transformations.MaskTransformation.1$maskId"
        messageDigest.update(id.toByteArray(Key.CHARSET))
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width: Int = toTransform.width
        val height: Int = toTransform.height
        // The bitmap is sized to the source, not to outWidth and outHeight, and needs alpha so
        // areas outside the mask stay transparent.
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setHasAlpha(true)
        val mask = AppCompatResources.getDrawable(context, maskId)

        val maskedCanvas = Canvas(bitmap).also {
            // Matching the source's density lets drawBitmap place the source 1:1 instead of
            // rescaling it.
            it.setDensity(toTransform.density)
        }

        mask!!.apply {
            setBounds(0, 0, width, height)
            draw(maskedCanvas)
        }
        maskedCanvas.drawBitmap(toTransform, 0f, 0f, maskPaint)
        return bitmap
    }

    override fun equals(other: Any?) = other is MaskTransformation && other.maskId == maskId

    override fun hashCode(): Int {
        return maskId * 57 - 1841187193
    }

    override fun toString() = "MaskTransformation(maskId=$maskId)"

    companion object {
        private val maskPaint = Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        }
    }

}

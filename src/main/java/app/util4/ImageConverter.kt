/*
 * Converts a YUV_420_888 camera Image to a Bitmap. It copies the Y plane and the V plane buffer
 * into an NV21 array, encodes that as JPEG at quality 100, optionally cropped to rect, and decodes
 * the JPEG. Any other format throws IllegalStateException through error().
 */
package app.util4

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.Image

import java.io.ByteArrayOutputStream

object ImageConverter {

    // yuv_420_888 to jpeg, jpeg to bitmap
    fun imageToBitmap(image: Image, rect: Rect?): Bitmap {
        if (image.format != ImageFormat.YUV_420_888) {
            error("image is not yuv_420_888 format, use other convert means")
        }

        val yBuffer = image.planes[0].buffer
        // Only the Y and V planes are read; the V buffer's remaining bytes are used as NV21's
        // interleaved VU data.
        val vuBuffer = image.planes[2].buffer

        val ySize = yBuffer.remaining()
        val vuSize = vuBuffer.remaining()

        // Y plane followed by the interleaved VU plane is read as NV21
        val nv21 = ByteArray(ySize + vuSize)
        yBuffer.get(nv21, 0, ySize)
        vuBuffer.get(nv21, ySize, vuSize)

        val yuvImage = YuvImage(nv21, ImageFormat.NV21, image.width, image.height, null)
        val out = ByteArrayOutputStream()
        // A null rect encodes the whole frame.
        yuvImage.compressToJpeg(rect, 100, out)
        val byteArray = out.toByteArray()
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
    }

}

package qrcode

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * Square QR code bitmap of [content], [size] pixels wide, drawn with zxing; a [logo] is drawn over
 * the centre at [logoSizeRatio] of the width (the code then uses the highest error correction).
 */
class QrCodeBitmapGenerator(
    private val content: String,
    private val size: Int,
) {
    var margin: Int = 1
    var foregroundColor: Int = Color.BLACK
    var backgroundColor: Int = Color.WHITE
    var logoSizeRatio: Float = 0f
    var logo: Drawable? = null

    var color: Int
        get() = foregroundColor
        set(value) {
            foregroundColor = value
        }

    var ratio: Float
        get() = logoSizeRatio
        set(value) {
            logoSizeRatio = value
        }

    /**
     * Null when there is nothing to encode.
     */
    fun generate(): Bitmap? {
        if (content.isEmpty() || size <= 0) return null
        val hints = mapOf(
            EncodeHintType.MARGIN to margin,
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.ERROR_CORRECTION to if (logo != null) ErrorCorrectionLevel.H else ErrorCorrectionLevel.M,
        )
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height) { index ->
            if (matrix.get(index % width, index / width)) foregroundColor else backgroundColor
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        val logoSize = (width * logoSizeRatio).toInt()
        logo?.takeIf { logoSize > 0 }?.let {
            val start = (width - logoSize) / 2
            it.setBounds(start, start, start + logoSize, start + logoSize)
            it.draw(Canvas(bitmap))
        }
        return bitmap
    }
}

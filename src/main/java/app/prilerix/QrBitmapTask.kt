/*
 * Runs on the background executor to render the owner's content as a black-on-transparent QR
 * bitmap. On the main thread it then stores the bitmap in the owner, counts down the load latch
 * and redraws.
 */
package app.prilerix

import android.graphics.Bitmap
import android.graphics.Color
import app.log2.AppLogger
import qrcode.QrCodeBitmapGenerator

internal class QrBitmapTask(private val owner: QrCodeDrawable, private val size: Int) : Runnable {
    override fun run() {
        // For a size of 500 the margin is 60 and the code is requested at 380 px, which leaves
        // room for the rounded white card drawn around it.
        val marginSize = (0.12 * size).toInt()
        val cropPathSize = size - 2 * marginSize
        val qrBitmap: Bitmap = try {
            QrCodeBitmapGenerator(owner.content, cropPathSize).apply {
                margin = 0
                // Transparent off the modules: the paint's tint recolours every pixel it draws.
                backgroundColor = Color.TRANSPARENT
                color = Color.BLACK
                ratio = 0.27f
            }.generate() ?: error("Can not create qr bitmap")
        } catch (e: Exception) {
            AppLogger.e(e, "Can not create qr bitmap")
            return
        }

        QrCodeDrawable.MAIN_HANDLER.post {
            owner.qrBitmap = qrBitmap
            owner.loadLatch.countDown()
            owner.invalidateSelf()
        }
    }
}

/*
 * Draws data, in the given colors and with an optional caption, into a new 1080×1920 ARGB bitmap
 * through a CaptionedPrileRix, blocking the calling thread on its load latch and throwing
 * InterruptedException if interrupted there.
 */
package app.chart.render

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import app.prilerix.CaptionedPrileRix

object ChartRenderer {

    @Throws(InterruptedException::class)
    fun renderChart(context: Application, data: String, colors: IntArray, title: String?): Bitmap {

        // The size is fixed whatever the content; setBounds below stretches the drawable over all
        // of it.
        val result = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        val drawable =
            CaptionedPrileRix(context, false)
        drawable.setColors(colors)
        drawable.setContent(data)

        // A null title sets no caption and skips layoutContents here.
        title?.let {
            drawable.caption =it
            drawable.layoutContents()
        }
        drawable.setBounds(0, 0, result.width, result.height)
        // Wait for the pending QR content before drawing
        drawable.prileRix.loadLatch.await()

        drawable.draw(Canvas(result))

        return result

    }

}

package peltedor.ui

import android.graphics.Bitmap
import ha.r_2
import xa.f_2
import ya.j_2
import fa.a_2

class ImageSizeListener(private val callback: (ratio: Float?) -> Unit) : f_2 {

    /**
     * Failure reports a null ratio, so the caller falls back to a square size.
     */
    override fun a(e: r_2?, target: j_2?) {
        callback(null)
    }

    override fun b(
        resource: Any?,
        model: Any?,
        target: j_2?,
        dataSource: a_2?,
        isFirstResource: Boolean
    ): Boolean {
        val w = (resource as Bitmap).width.toFloat()
        val h = (resource).height.toFloat()
        // Ratio is height over width; a zero width yields null instead of dividing by zero.
        callback(if (w != 0f) h / w else null)
        // Returning false lets the load go on to its target.
        return false
    }
}

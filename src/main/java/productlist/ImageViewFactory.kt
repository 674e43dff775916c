/*
 * Creates an image view on each invoke that center-crops its picture to fill its bounds; it
 * assigns no id.
 */
package productlist

import android.content.Context
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

class ImageViewFactory(private val context: Context): Function0<Any?> {
    override fun invoke(): Any? {
        return AppCompatImageView(context, null).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

}

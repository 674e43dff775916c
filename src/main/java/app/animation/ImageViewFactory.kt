/*
 * Produces a new ImageView on each call, each with a freshly generated view id.
 */
package app.animation

import android.content.Context
import android.view.View
import android.widget.ImageView
import kotlin.jvm.functions.Function0

class ImageViewFactory(private val context: Context) : Function0<View> {

    override fun invoke(): View {
        return ImageView(context).apply {
            id = View.generateViewId()
        }
    }

}

/*
 * Each call returns a new frame layout with a fixed opaque background color parsed from a hex
 * string, typed as Any.
 */
package app.peltedor.ui2

import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout

internal class GrayBackgroundFactory(val context: Context) :
    () -> Any {
    override fun invoke(): Any {
        return FrameLayout(context).apply {
            setBackgroundColor(Color.parseColor("#EEEEEE"))
        }
    }
}

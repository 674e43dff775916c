/*
 * Builds a new RelativeLayout with a freshly generated id. It starts invisible and fully
 * transparent, is clickable and focusable, and lets children draw outside its bounds and padding.
 */
package app.animation

import android.content.Context
import android.view.View
import android.widget.RelativeLayout

class LayoutFactory(private val context: Context) : Function0<RelativeLayout> {

    override fun invoke(): RelativeLayout {
        return RelativeLayout(context).apply {
            id = View.generateViewId()
            clipChildren = false
            isClickable = true
            isFocusable = true
            alpha = 0f
            visibility = View.INVISIBLE
            clipToPadding = false
        }
    }
}

/*
 * Creates a FrameLayout with a generated id, and also sets the gravity of the passed ContainerView
 * rather than the new layout's.
 */
package productlist

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class FrameLayoutFactory(private val context: Context, private val container: ContainerView): Function0<Any?> {
    override fun invoke(): Any? {
        return FrameLayout(context).apply {
            container.gravity = 13
            id = View.generateViewId()
        }
    }
}

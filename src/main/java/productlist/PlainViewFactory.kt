/*
 * Creates a bare View on each invoke, with no id or other settings.
 */
package productlist

import android.content.Context
import android.view.View

class PlainViewFactory(private val context: Context): Function0<Any?> {
    override fun invoke(): Any? {
        return View(context)
    }
}

/*
 * Builds a fresh SheetTitleView on each invoke, with a generated id and single-line text
 * ellipsized at the end; it is not all caps, not clickable and has no state-list animator.
 */
package productlist

import android.content.Context
import android.text.TextUtils
import android.view.View

import app.callbacks.SheetTitleView

class ButtonFactory(private val context: Context): Function0<Any?> {
    override fun invoke(): Any? {
        return SheetTitleView(context, null).apply {
            id = View.generateViewId()
            isAllCaps = false
            isClickable = false
            stateListAnimator = null
            ellipsize = TextUtils.TruncateAt.END
            setSingleLine(true)
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        }
    }
}

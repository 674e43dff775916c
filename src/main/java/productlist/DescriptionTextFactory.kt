/*
 * Builds a new text view on each invoke with a generated id, one or two lines ellipsized at the
 * end, no font padding and start alignment, then passes it to ViewStyler.style.
 */
package productlist

import android.content.Context
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import styling.ViewStyler

class DescriptionTextFactory(private val context: Context): Function0<Any?> {
    override fun invoke(): Any? {
        return AppCompatTextView(context, null).apply {
            id = View.generateViewId()
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 2
            minLines = 1
            includeFontPadding = false
            setHorizontallyScrolling(false)
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            // Runs last, so anything it sets takes precedence over the values set above.
            ViewStyler.style(this)
        }
    }
}

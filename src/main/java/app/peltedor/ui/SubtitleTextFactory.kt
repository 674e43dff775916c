/*
 * Builds a single-line grey text view showing the story component's total text, cut with an
 * ellipsis at the end when it is too long.
 */
package app.peltedor.ui

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.peltedor.data.StoryComponent

class SubtitleTextFactory(
    val context: Context,
    val owner: SimpleType
) : () -> AppCompatTextView {
    override fun invoke(): AppCompatTextView {
        return AppCompatTextView(this.context, null).apply {
            id = View.generateViewId()
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            setLineSpacing(0.0f, 0.0f)
            val storyComponent: StoryComponent? = owner.storyComponent
            // A null story component leaves the text null, so the view is empty but still laid out
            // and visible.
            text = storyComponent?.totalText
            setTextColor(Color.parseColor("#757575"))
            setHorizontallyScrolling(false)
        }
    }
}

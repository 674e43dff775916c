/*
 * Builds a centred single-line white text view showing the story component's checkout button text,
 * then passes it to TextViewUtils.applyDefaultStyle.
 */
package app.peltedor.ui

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import app.peltedor.data.StoryComponent
import app.peltedor.util.TextViewUtils

class TitleTextFactory(
    val context: Context,
    val owner: SimpleType
) : () -> AppCompatTextView {
    override fun invoke(): AppCompatTextView {
        val txt = AppCompatTextView(this.context, null).apply {
            ellipsize = TextUtils.TruncateAt.END
            isSingleLine = true
            includeFontPadding = false
            val storyComponent: StoryComponent? = owner.storyComponent
            text = storyComponent?.checkoutButtonText
            setHorizontallyScrolling(false)
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            // Value 1 is View.TEXT_ALIGNMENT_GRAVITY, so text alignment follows the CENTER gravity
            // set above.
            textAlignment = 1
        }
        // The shared style runs after the settings above, so any property it sets replaces the
        // local value.
        TextViewUtils.applyDefaultStyle(txt)
        return txt
    }
}

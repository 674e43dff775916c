package app.ui.span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A link inside a text: calls [onClick], drawn in the link colour, underlined and bold as asked.
 */
class ClickableLinkSpan(
    private val underline: Boolean,
    private val bold: Boolean,
    private val onClick: (View) -> Unit,
) : ClickableSpan() {

    override fun onClick(widget: View) = onClick.invoke(widget)

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = underline
        if (bold) ds.typeface = Typeface.create(ds.typeface, Typeface.BOLD)
    }
}

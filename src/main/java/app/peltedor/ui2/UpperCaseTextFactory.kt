/*
 * Creates a single-line label showing the layer's description title in uppercase.
 */
package app.peltedor.ui2

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class UpperCaseTextFactory(private val context: Context, private val owner: WarmUpAlroNixCoroutine) : () -> TextView {
    override fun invoke(): TextView {
        return AppCompatTextView(context).apply {
            isSingleLine = true
            setTextColor(Color.parseColor("#616161"))
            // Kotlin's uppercase() does not depend on the device locale.
            text = owner.layer.bottomSheetDescriptionTitle.uppercase()
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            setHorizontallyScrolling(false)
        }
    }
}

/*
 * Creates the single-line, end-ellipsized purchase button label from the owner's layer.
 */
package app.peltedor.ui2

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class LayerTextFactory(private val context: Context, private val owner: BuyNowView) : () -> AppCompatTextView {
    override fun invoke(): AppCompatTextView {
        return AppCompatTextView(context).apply {
            ellipsize = TextUtils.TruncateAt.END
            isSingleLine = true
            text = owner.layer.bottomSheetPurchaseButtonText
            includeFontPadding = false
            setHorizontallyScrolling(false)
            gravity = Gravity.CENTER
            setTextColor(owner.layer.bottomSheetPurchaseButtonTextColor.colorInt)
            // Alignment follows gravity, so the text stays centered.
            setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY)
        }
    }
}

/*
 * Builds a new styled tooltip text view on each call, with localized text and a right-arrow
 * drawable.
 */
package app.animation

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import io.lanrerex.android.R
import kotlin.jvm.functions.Function0

class TooltipViewFactory(private val context: Context, private val holder: PeltedorViewHolder) : Function0<AppCompatTextView> {

    override fun invoke(): AppCompatTextView {

        return AppCompatTextView(context, null).apply {

            id = View.generateViewId()
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY

            // The text is resolved through the holder's localization manager, not through the
            // context's resources.
            holder.localizationManager.let { this.text = it.localize(R.string.stm_cta_tool_tip_text) }

            // Converts 10 dp to pixels using system density. For example, density 2.0 gives 20 px
            // of padding between the text and the arrow.
            compoundDrawablePadding = (Resources.getSystem().displayMetrics.density * 10f).toInt()
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.st_tooltip_right_arrow, 0)

            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setTextColor(Color.WHITE)
            setTextIsSelectable(false)
        }
    }

}

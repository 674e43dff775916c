package io.lanrerex.android.design.customViews

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import io.lanrerex.android.R

/**
 * The 25% / 50% / 75% / max row shown above the keyboard while an amount is typed. A tap reports
 * its option and stays marked until [selectPercent] clears it.
 */
class AmountInputPercentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    enum class PercentOption { P25, P50, P75, P100 }

    var percentClickListener: ((PercentOption) -> Unit)? = null

    /** The field the row writes into; the row is shown only while it has the keyboard. */
    var amountEditText: EditText? = null

    private val options = PercentOption.values().associateWith { option ->
        TextView(context).apply {
            text = when (option) {
                PercentOption.P25 -> "25%"
                PercentOption.P50 -> "50%"
                PercentOption.P75 -> "75%"
                PercentOption.P100 -> context.getString(R.string.swap_max)
            }
            setOnClickListener {
                selectPercent(option)
                percentClickListener?.invoke(option)
            }
            addView(this, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    init {
        orientation = HORIZONTAL
        isVisible = false
    }

    fun selectPercent(option: PercentOption?) {
        options.forEach { (key, view) -> view.isSelected = key == option }
    }

    /** Visible only while the keyboard is up, sitting on top of it. */
    fun applyInsets(insets: WindowInsetsCompat) {
        val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
        isVisible = insets.isVisible(WindowInsetsCompat.Type.ime()) && amountEditText?.hasFocus() == true
        translationY = -ime.bottom.toFloat()
    }
}

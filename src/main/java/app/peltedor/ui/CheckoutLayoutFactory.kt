/*
 * Builds a centred horizontal row with a newly generated view id. Its click runs
 * ToolbarClickListener code 0, which calls the owner's onGoToCheckout.
 */
package app.peltedor.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

class CheckoutLayoutFactory(
    val context: Context,
    val owner: SimpleType
) : () -> LinearLayout {
    override fun invoke(): LinearLayout {
        return LinearLayout(this.context).apply {
            id = View.generateViewId()
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            setOnClickListener(ToolbarClickListener(0, owner))
        }
    }
}

/*
 * Creates the horizontal, centered container for the buy button.
 */
package app.peltedor.ui2

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

class ContainerLayoutFactory(private val context: Context, private val owner: BuyNowView) : () -> LinearLayout {
    override fun invoke(): LinearLayout {
        return LinearLayout(context).apply {
            // It gets a fresh generated id.
            id = View.generateViewId()
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            // Kind 0 sets the owner to Loading and then invokes its onBuyNowClick.
            setOnClickListener(ActionClickListener(0, owner))
        }
    }
}

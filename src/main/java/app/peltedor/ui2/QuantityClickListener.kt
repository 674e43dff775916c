/*
 * A click listener whose kind selects both the action and the target type.
 */
package app.peltedor.ui2

import android.view.View
import app.animation.CommentLayerView
import appreset.AppResetDialog

class QuantityClickListener(private val kind: Int, private val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0-> {
                val target = target as BuyNowView
                // This goes through the quantity property, so any setter logic on BuyNowView runs.
                // Kind 1 delegates to CommentLayerView, and any other kind dismisses the dialog.
                target.quantity--
            }
            1-> CommentLayerView.handleClick(target as CommentLayerView)
            else-> (target as AppResetDialog).dismiss()
        }
    }
}

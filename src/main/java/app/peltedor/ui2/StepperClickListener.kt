/*
 * A click listener whose integer kind selects one of four actions and the required target type.
 */
package app.peltedor.ui2

import android.view.View
import app.animation.CommentLayerView
import app.media.bundle.ReactionEvent
import io.lanrerex.android.presentation.ui.restricted.RestrictedInfoDialog

class StepperClickListener(private val kind: Int, private val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val target = target as BuyNowView
                // Kind 0 increments the quantity, mirroring the decrement in
                // QuantityClickListener.
                target.quantity++
            }
            1 -> {
                val target = target as CommentLayerView
                target.setInputActive(false)
                // The input is deactivated first, then a focus-clear reaction is reported with
                // null extras.
                target.onUserReaction(ReactionEvent.CommentInputFocusClear, target.peltedorLayerItem, null, null, null)
            }
            // Kind 2 runs any function target and discards its result.
            2 -> (target as () -> Any?).invoke()
            else -> (target as RestrictedInfoDialog).dismiss()
        }
    }
}

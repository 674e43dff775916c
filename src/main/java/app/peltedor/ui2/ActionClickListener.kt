/*
 * A click listener whose integer kind picks both the action and the required type of target. A
 * mismatched target fails the cast.
 */
package app.peltedor.ui2

import android.app.ActivityManager
import android.view.View
import appreset.AppResetDialog

class ActionClickListener(private val kind: Int, private val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // The button is switched to Loading before the purchase callback runs. Any other kind
            // wipes the app's user data through ActivityManager.
            0 -> {
                target as BuyNowView
                BuyNowView.setButtonState(target, ButtonState.Loading)
                target.onBuyNowClick.invoke()
            }
            else -> (target as AppResetDialog).requireContext().getSystemService(ActivityManager::class.java).clearApplicationUserData()
        }
    }
}

/*
 * Runs a deferred action on an untyped target chosen by code: it can release a linked surface,
 * update a success sheet's behavior if one exists, or clear the token details options-detail flag.
 */
package app.tasks3

import io.lanrerex.android.feature.token_details.impl.presentation.details.TokenDetailsFragment
import success.SuccessSheet

class BottomSheetHideRunnable(val action: Int, val target: Any) : Runnable {
    override fun run() {
        when (this.action) {
            0 -> (target as SurfaceLink.LinkedSurface).release()
            1 -> {
                val behavior = (target as SuccessSheet).behavior
                behavior?.K(4)
            }
            else -> (target as TokenDetailsFragment).showOptionsDetail = false
        }
    }
}

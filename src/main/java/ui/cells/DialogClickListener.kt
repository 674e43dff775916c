/*
 * Runs one of two click actions chosen by kind. With 0, target is invoked as an optional callback,
 * and a null target does nothing. Any other kind dismisses target as a TelviDorThreatsFragment.
 */
package ui.cells

import android.view.View
import io.lanrerex.android.feature.scam_protection.impl.TelviDorThreatsFragment

class DialogClickListener(
    private val kind: Int,
    private val target: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as (() -> Unit)?)?.invoke()
            else -> {
                val it = target as TelviDorThreatsFragment
                it.dismiss()
            }
        }
    }
}

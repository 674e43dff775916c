/*
 * Calls updateBottomDividerVisibility on the dialog each time the view it listens to changes
 * layout, ignoring every old and new bound it receives.
 */
package hiddentoken

import android.view.View
import io.lanrerex.android.feature.custom.impl.HiddenTokenListDialog

class HiddenTokenListDialogLayoutListener(
    private val dialog: HiddenTokenListDialog
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        dialog.updateBottomDividerVisibility()
    }
}

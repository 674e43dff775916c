/*
 * Records an expiry for the current group and item, then sets the item's isVisited flag. It then
 * dismisses the bottom sheet dialog, makes the backdrop and panel visible, and slides the panel up
 * from below the view. After the slide has started, onPanelShown is called on the sheet.
 */
package app.peltedor.presenter

import android.animation.ObjectAnimator
import android.view.View
import app.sheet.ItemSelectionSheet

class SessionTimerAction(
    private val peltedorView: BottomSheetHelper,
    private val sheet: ItemSelectionSheet
) : Function0<Unit> {

    override fun invoke() {
        val peltedorGroupItem = peltedorView.peltedorGroupItem
        val peltedorItem = BottomSheetHelper.findItem(peltedorView)
        // The key takes the form ttl_<groupId>_<itemId>. A null group or item appends the text
        // "null", for example ttl_g1_null.
        val uniqueProperty = StringBuilder("ttl_")
            .append(peltedorGroupItem?.id)
            .append('_')
            .append(peltedorItem?.id)
            .toString()
        // Entry expires 25 hours from now
        BottomSheetHelper.sessionTimer(peltedorView).putExpiry(System.currentTimeMillis() + 90000000, uniqueProperty)
        val peltedorItem3 = BottomSheetHelper.findItem(peltedorView)
        if (peltedorItem3 != null) {
            peltedorItem3.isVisited = true
        }
        sheet.view.setBackgroundColor(0)
        sheet.bottomSheetDialog.value.dismiss()
        sheet.backdropView.visibility = 0
        sheet.panelView.visibility = 0
        val panelView: View = sheet.panelView
        val view: View = sheet.view
        // The panel starts just below the view's bottom edge and moves over 300 ms until its
        // bottom lines up with the view's bottom. For example, with a 1000 px view and a 400 px
        // panel, y goes from 1000 to 600.
        panelView.y = view.height.toFloat()
        val animator = ObjectAnimator.ofFloat(
            sheet.panelView,
            "y",
            view.height.toFloat() - sheet.panelView.height
        )
        animator.duration = 300L
        animator.start()
        sheet.onPanelShown()
    }
}

/*
 * Builds a BasePopup whose content view is inflated from a layout resource with the anchor's
 * context and no parent.
 */
package popup

import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

open class LayoutPopup(
    anchorView: View,
    layoutRes: Int,
    gravity: Int,
    callback: (PopupWindow, View) -> Unit
) : BasePopup(
    anchorView,
    LayoutInflater.from(anchorView.context).inflate(layoutRes, null),
    gravity,
    callback
)

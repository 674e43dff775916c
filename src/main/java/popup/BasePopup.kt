/*
 * Bundles the anchor view, content view, gravity and a setup callback for a popup; backgroundColor
 * is resolved once, at construction, from the anchor's theme.
 */
package popup

import android.view.View
import android.widget.PopupWindow
import androidx.annotation.ColorInt
import app.common.ext.resolveThemeColor
import io.lanrerex.android.R

open class BasePopup(
    @JvmField val anchorView: View,
    @JvmField val contentView: View,
    @JvmField val gravity: Int,
    @JvmField val callback: (PopupWindow, View) -> Unit
) : ButtonActions {
    @ColorInt
    @JvmField val backgroundColor: Int = anchorView.context.resolveThemeColor(R.attr.bg_2ry)
}

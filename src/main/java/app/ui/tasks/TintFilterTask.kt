package app.ui.tasks

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import app.common.ext.resolveThemeColor
import app.refresh.TintArgs
import io.lanrerex.android.R
import t5.b_2
import t5.c_2

class TintFilterTask(val params: TintArgs) : c_2<Any>() {

    override fun a(taskContext: b_2<Any>): Any {
        // An explicit color in the arguments wins; otherwise the gray icon color is resolved from
        // the view's theme.
        val color = params.color ?: params.view.context.resolveThemeColor(R.attr.text_icons_gray_400)
        // SRC_OVER draws the color over the drawable.
        return PorterDuffColorFilter(color, PorterDuff.Mode.SRC_OVER)
    }
}

package app.migrations

import android.view.View
import app.common.ext.getTintedDrawable
import app.common.ext.resolveThemeColor
import app.orders.ui.ListItem
import io.lanrerex.android.R

/** A row's touch feedback: the rectangular ripple drawn over the row. */
fun View.applyRippleBackground() {
    foreground = context.getTintedDrawable(R.drawable.bkg_ripple_rect, null)
}

/** A row's background: the cell colour [item] names (its theme attribute), none when it names none. */
fun View.applyItemStyle(item: ListItem) {
    if (item.bkgAttrColor != 0) setBackgroundColor(context.resolveThemeColor(item.bkgAttrColor))
}

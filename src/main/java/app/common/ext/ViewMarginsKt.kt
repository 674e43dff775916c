package app.common.ext

import android.view.View
import android.view.ViewGroup

/**
 * Sets the given margins and keeps the current value of each margin left out; a view whose layout
 * params carry no margins is left alone.
 */
fun View.setMarginsWithDefaults(
    leftMargin: Int? = null,
    topMargin: Int? = null,
    rightMargin: Int? = null,
    bottomMargin: Int? = null,
) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(
        leftMargin ?: params.leftMargin,
        topMargin ?: params.topMargin,
        rightMargin ?: params.rightMargin,
        bottomMargin ?: params.bottomMargin,
    )
    layoutParams = params
}

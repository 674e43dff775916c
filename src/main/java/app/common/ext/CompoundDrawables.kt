@file:JvmName("CompoundDrawables")

package app.common.ext

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.TextView

/**
 * Puts [drawable] (at its own size) on the [gravity] side of [view]'s text: Gravity.START, TOP,
 * END or BOTTOM; the drawables of the other sides stay.
 */
fun setCompoundDrawableAtGravity(view: TextView, gravity: Int, drawable: Drawable?) {
    val (start, top, end, bottom) = view.compoundDrawablesRelative
    when (gravity) {
        Gravity.START -> view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, top, end, bottom)
        Gravity.TOP -> view.setCompoundDrawablesRelativeWithIntrinsicBounds(start, drawable, end, bottom)
        Gravity.END -> view.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, drawable, bottom)
        Gravity.BOTTOM -> view.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, drawable)
    }
}

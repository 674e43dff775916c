/*
 * A ScrollView whose interception of touches can be controlled from outside. A listener that
 * returns true forces interception. Without that, setting disallowInterceptTouchEvent to true
 * stops the view scrolling, so children keep the gesture.
 */
package io.lanrerex.android.design

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class ExtendedScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {

    var onInterceptTouchListener: ((MotionEvent) -> Boolean)? = null
    var disallowInterceptTouchEvent: Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (onInterceptTouchListener?.invoke(ev) == true) {
            true
        } else if (disallowInterceptTouchEvent) false else super.onInterceptTouchEvent(ev)
    }
}

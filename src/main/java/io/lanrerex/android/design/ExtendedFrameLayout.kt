/*
 * A FrameLayout that, while touchesAvailable is false, intercepts every touch so its children get
 * none; otherwise it uses the normal interception.
 */
package io.lanrerex.android.design

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class ExtendedFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var touchesAvailable = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return !touchesAvailable || super.onInterceptTouchEvent(ev)
    }
}

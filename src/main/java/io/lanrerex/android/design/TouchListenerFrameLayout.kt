/*
 * Frame layout that passes each touch event reaching its onTouchEvent to an optional listener,
 * ignores that listener's result, and then applies the default handling.
 */
package io.lanrerex.android.design

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class TouchListenerFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var touchListener: OnTouchListener? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        touchListener?.onTouch(this, event)
        return super.onTouchEvent(event)
    }

    fun setOnTouchEventListener(listener: OnTouchListener) {
        touchListener = listener
    }
}

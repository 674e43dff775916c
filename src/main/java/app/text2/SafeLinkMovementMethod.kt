/*
 * A LinkMovementMethod that, on platforms not matching its version check, handles a down or up
 * touch outside the laid-out text differently. That includes touches above or below the layout and
 * touches left or right of the touched line's text. Such a touch clears the selection and gets
 * plain Touch scrolling instead of link handling. Everything else goes to LinkMovementMethod.
 * getInstance shares one lazily created instance.
 */
package app.text2

import android.os.Build
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.Touch
import android.view.MotionEvent
import android.widget.TextView
import app.compat.BuildVersions

class SafeLinkMovementMethod : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        // The bounds check runs unless the SDK is at least UPSIDE_DOWN_CAKE and BuildVersions
        // accepts the codename as at least VanillaIceCream.
        if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                BuildVersions.isAtLeastPreReleaseCodename("VanillaIceCream", Build.VERSION.CODENAME))
        ) {
            val action = event.action
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                var x = event.x.toInt()
                var y = event.y.toInt()
                // These lines map view coordinates into layout coordinates by removing padding and
                // adding scroll. For example, y = 50 with totalPaddingTop 20 and scrollY 100 gives
                // a layout y of 130.
                x -= widget.totalPaddingLeft
                y -= widget.totalPaddingTop
                x += widget.scrollX
                y += widget.scrollY
                val layout = widget.layout
                if (y < 0 || y > layout.height) {
                    Selection.removeSelection(buffer)
                    return Touch.onTouchEvent(widget, buffer, event)
                }
                val line = layout.getLineForVertical(y)
                val lineLeft = layout.getLineLeft(line)
                val lineRight = layout.getLineRight(line)
                // Without this check, a tap in the blank space past a short line could map to the
                // nearest character offset and open a link that ends that line.
                if (x < lineLeft || x > lineRight) {
                    Selection.removeSelection(buffer)
                    return Touch.onTouchEvent(widget, buffer, event)
                }
            }
        }
        // Move and cancel events, and down or up touches that land on text, use the normal link
        // handling.
        return super.onTouchEvent(widget, buffer, event)
    }

    companion object {
        @JvmField
        var sInstance: SafeLinkMovementMethod? = null

        /**
         * One shared instance, made on first use.
         */
        @JvmStatic
        fun getInstance(): SafeLinkMovementMethod = sInstance ?: SafeLinkMovementMethod().also { sInstance = it }
    }
}

package ui.cells

import android.view.MotionEvent
import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Reports the holder to the listener when a touch starts and clears it when the touch ends
 * or is cancelled. The touch event is never consumed.
 */
internal class DelegateTouchListener(
    private val listener: TouchHandler?,
    private val adapterDelegate: AdapterDelegateViewBindingViewHolder<WalletCellItem, *>,
) : View.OnTouchListener {

    /**
     * Reports the holder on ACTION_DOWN and clears it on ACTION_UP or ACTION_CANCEL; other actions
     * change nothing.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            listener?.onBind(adapterDelegate)
        } else if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            listener?.onBind(null)
        }

        // Returning false lets the view's click and long-click handling still receive the touch.
        return false
    }
}

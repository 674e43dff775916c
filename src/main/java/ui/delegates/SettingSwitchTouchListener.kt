/*
 * Redirects every touch on the switch to the row view and always consumes it, so the switch does
 * not handle touches itself and the row's listeners react instead.
 */
package ui.delegates

import android.view.MotionEvent
import android.view.View
import io.lanrerex.android.core.ui.databinding.ItemSettingSwitchBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class SettingSwitchTouchListener(
    private val delegate: AdapterDelegateViewBindingViewHolder<SettingItem, ItemSettingSwitchBinding>
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Shifts the event by the switch's offset within its parent, moving switch-local
        // coordinates into the row's space before dispatch.
        event.offsetLocation(v.x, v.y)
        delegate.itemView.onTouchEvent(event)

        return true
    }
}

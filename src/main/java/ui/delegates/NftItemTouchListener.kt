/*
 * Animates an NFT tile's content back to full scale on release, cancel or outside touch. It passes
 * every event on to the gesture detector, whose result decides whether the touch is consumed.
 */
package ui.delegates

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.common.ext.cancelAndAnimate
import io.lanrerex.android.core.ui.databinding.ItemNftListBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class NftItemTouchListener(
    private val delegate: AdapterDelegateViewBindingViewHolder<NftItem, ItemNftListBinding>,
    private val gestureDetector: GestureDetector,
): View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                delegate.binding.nftItemContentLayout.cancelAndAnimate().scaleX(1.0f).scaleY(1.0f).setDuration(150).start()
            }
        }

        // The up event also reaches the detector after the scale reset, so the detector sees the
        // whole gesture.
        return gestureDetector.onTouchEvent(event)
    }
}

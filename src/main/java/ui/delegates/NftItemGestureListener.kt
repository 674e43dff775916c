/*
 * Provides gesture callbacks for an NFT tile that shrink its content to 90% over 150 ms when a
 * press is shown. NftItemTouchListener restores the scale.
 */
package ui.delegates

import android.view.GestureDetector
import android.view.MotionEvent
import app.common.ext.cancelAndAnimate
import io.lanrerex.android.core.ui.databinding.ItemNftListBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class NftItemGestureListener(
    private val delegate: AdapterDelegateViewBindingViewHolder<NftItem, ItemNftListBinding>,
): GestureDetector.SimpleOnGestureListener() {

    /**
     * Returning true here keeps the detector tracking the gesture, so it can later deliver
     * onShowPress.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onShowPress(e: MotionEvent) {
        super.onShowPress(e)
        delegate.binding.nftItemContentLayout.cancelAndAnimate().scaleX(0.9f).scaleY(0.9f).setDuration(150).start()
    }
}

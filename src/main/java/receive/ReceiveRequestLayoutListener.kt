/*
 * Keeps the receive pager in step with the layout of the view it listens to. On each layout change
 * the new bottom edge is stored as the adapter's inset. It is also passed to the request and QR
 * view holders, where they can still be reached.
 */
package receive

import android.view.View
import app.common.ext.getDimension2
import io.lanrerex.android.R
import io.lanrerex.android.feature.receive.impl.ReceiveRequestFragment

internal class ReceiveRequestLayoutListener(
    private val fragment: ReceiveRequestFragment
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val value = fragment.pagerAdapter.value
        value.bottomInset = bottom
        // Each holder reference's get() may return null, and then that holder is skipped.
        value.requestViewHolderRef.get()?.setAmountLabelTopMargin(bottom)
        value.qrViewHolderRef.get()?.apply {
            // The QR content must sit at least the space_8 dimension below the bottom edge. It is
            // laid out again and redrawn, so the new offset shows at once.
            prileRix.minTopOffset = bottom + context.getDimension2(R.dimen.space_8).toInt()
            prileRix.layoutContents()
            prileRix.invalidateSelf()
        }
    }
}

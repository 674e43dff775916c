/*
 * Adapter for the receive list, with two item kinds diffed through PayloadDiffCallback. A
 * CoverState is shown by ReceiveQrView and a RequestPageItem by ReceiveOffsetListener. Each new
 * holder is kept by a weak reference, so the latest one can be reached without being kept alive.
 * On every bind, the holders get layout offsets taken from bottomInset.
 */
package app.receive.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.ext.getDimension2
import app.ui.adapter.AsyncListAdapter
import app.ui.adapter.PayloadDiffCallback
import io.lanrerex.android.R
import java.lang.ref.WeakReference

internal class ReceiveScreenState(
    private val callback: ReceiveCallback
) : AsyncListAdapter<Any, RecyclerView.ViewHolder>(PayloadDiffCallback()) {

    /**
     * Replaced on every creation, so each reference points at the newest holder and reads null
     * once that holder has been collected.
     */
    var qrViewHolderRef = WeakReference<ReceiveQrView?>(null)
    var requestViewHolderRef = WeakReference<ReceiveOffsetListener?>(null)

    /**
     * Read on every bind, so a new value takes effect only when the holders are bound again.
     */
    var bottomInset = 0

    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is CoverState -> 0
            is RequestPageItem -> 1
            else -> throw IllegalArgumentException("Unknown position: $position for item $item")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val holder = ReceiveQrView(parent, callback)
                qrViewHolderRef = WeakReference(holder)
                holder
            }
            1 -> {
                val holder = ReceiveOffsetListener(parent, callback)
                requestViewHolderRef = WeakReference(holder)
                holder
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ReceiveQrView -> {
                // The QR drawable's minimum top offset is bottomInset plus space_8: if space_8
                // resolves to 16 px, a bottomInset of 100 gives 116.
                val topInset = bottomInset + holder.context.getDimension2(R.dimen.space_8).toInt()
                with(holder.prileRix) {
                    minTopOffset = topInset
                    layoutContents()
                    invalidateSelf()
                }
            }
            is ReceiveOffsetListener -> {
                holder.setAmountLabelTopMargin(bottomInset)
            }
        }
    }

    interface ReceiveCallback : ReceiveQrView.QrActions, ReceiveOffsetListener.RequestActions
}

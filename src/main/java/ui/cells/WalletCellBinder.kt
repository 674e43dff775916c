/*
 * Sets up a wallet row in two stages. When invoked it attaches the root, delete and drag
 * listeners, all of which forward to the touch handler with the holder. It also gives the cover
 * image a rounded clip, then registers a WalletCellUpdater to fill the row on each bind. The
 * clip's outline provider is kept in a static field on WalletCellDelegateFactory, so its radius
 * comes from the first context that reaches coverListener.
 */
package ui.cells

import android.animation.ValueAnimator
import android.content.Context
import app.common.ext.getDimension2
import app.common.ext.getDimensionPixelSize
import app.listeners.BoundClickListener
import app.util4.RoundedOutlineProvider
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.CellWalletBinding
import kotlin.jvm.internal.Ref
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class WalletCellBinder(
    private val delegate: TouchHandler,
) : (AdapterDelegateViewBindingViewHolder<WalletCellItem, CellWalletBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<WalletCellItem, CellWalletBinding>) {
        holder.binding.setupListeners(holder)
        holder.binding.coverListener(holder.context)
        val tileHeight = holder.context.getDimensionPixelSize(R.dimen.space_48)
        // One mutable slot per invocation, handed to the updater, so an animator can be kept
        // across binds of the same holder.
        val animator = Ref.ObjectRef<ValueAnimator>()
        holder.bind(WalletCellUpdater(holder, animator, delegate, tileHeight))
    }

    private fun CellWalletBinding.setupListeners(holder: AdapterDelegateViewBindingViewHolder<WalletCellItem, CellWalletBinding>) {
        // The root and delete button get separate BoundClickListener instances built with
        // different first arguments.
        root.setOnClickListener(BoundClickListener(1, delegate, holder))
        root.setOnLongClickListener(DelegateLongClickListener(delegate, holder))
        deleteButton.setOnClickListener(BoundClickListener(2, delegate, holder))
        dragImage.setOnTouchListener(
            DelegateTouchListener(delegate, holder),
        )
    }

    private fun CellWalletBinding.coverListener(context: Context) {
        // The outline provider is created once and shared by all wallet cells
        if (WalletCellDelegateFactory.scrollListener == null) {
            // Later calls skip this, so every cell keeps the radius resolved from the first
            // context.
            WalletCellDelegateFactory.scrollListener = RoundedOutlineProvider(context.getDimension2(R.dimen.space_12), true)
        }
        // The outline provider only clips the image when clipToOutline is true.
        walletCoverImage.clipToOutline = true
        walletCoverImage.outlineProvider = WalletCellDelegateFactory.scrollListener
    }
}

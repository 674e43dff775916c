/*
 * Configures a short-address row once per created holder. The image is clipped to a square rounded
 * outline with space_8 radius, and the clipping must be enabled for the outline to trim anything.
 * Action-text taps go to CallbackClickListener, and row taps go through the renderer to
 * CellClickListener. The row also gets a ripple background and AddressShortCellRenderer as its
 * bind callback.
 */
package ui.cells

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.common.ext.getDimension2
import app.util4.RoundedOutlineProvider
import app.migrations.applyRippleBackground
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.CellAddressShortBinding

fun gasSettingsAdapterDelegate(
    listener: AddressShortCellListener
): AdapterDelegateViewBindingViewHolder<CellItem, CellAddressShortBinding>.() -> Unit = {
    binding.imageView.clipToOutline = true
    binding.imageView.outlineProvider =
        RoundedOutlineProvider(context.getDimension2(R.dimen.space_8), makeSquare = true)

    val callbackClickListener = CallbackClickListener(listener, this)
    val cellClickListener = CellClickListener(0, listener, this)
    binding.actionText.setOnClickListener(callbackClickListener)

    binding.root.applyRippleBackground()

    bind(AddressShortCellRenderer(this, cellClickListener))
}

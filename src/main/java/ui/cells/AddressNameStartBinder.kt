/*
 * Image-load callback for an AddressFullCell that puts the ready drawable at the start of the name
 * text. It does nothing when loading starts, so it never clears the name's drawable itself.
 */
package ui.cells

import android.graphics.drawable.Drawable
import android.view.Gravity
import app.common.ext.DrawableCallback
import app.common.ext.setCompoundDrawableAtGravity
import io.lanrerex.android.core.ui.databinding.CellAddressFullBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class AddressNameStartBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<AddressFullCell, CellAddressFullBinding>
) : DrawableCallback {

    override fun onLoadStarted() = Unit

    override fun onImageReady(drawable: Drawable) {
        setCompoundDrawableAtGravity(
            holder.binding.name,
            Gravity.START,
            drawable
        )
    }
}

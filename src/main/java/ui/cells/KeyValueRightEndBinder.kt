/*
 * Image-load callback for a ChipItem key-value cell that places the ready drawable at Gravity.END
 * of rightTextView. It differs from KeyValueRightStartBinder only in gravity.
 */
package ui.cells

import android.graphics.drawable.Drawable
import android.view.Gravity
import app.common.ext.DrawableCallback
import app.common.ext.setCompoundDrawableAtGravity
import io.lanrerex.android.core.ui.databinding.CellKeyValueBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class KeyValueRightEndBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<ChipItem, CellKeyValueBinding>
) : DrawableCallback {

    override fun onLoadStarted() = Unit

    override fun onImageReady(drawable: Drawable) {
        setCompoundDrawableAtGravity(
            holder.binding.rightTextView,
            Gravity.END,
            drawable
        )
    }
}

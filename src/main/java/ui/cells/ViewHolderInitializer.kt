package ui.cells

import androidx.core.view.updateLayoutParams
import app.common.ext.resolveThemeColor
import app.common.ext.getDimensionPixelSize
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.CellSpaceBinding

/**
 * Initializes a [SpacerDecoration] item view in a [AdapterDelegateViewBindingViewHolder].
 *
 * This class is responsible for setting up the appearance of the space view based on its item properties.
 *
 * @param adapterDelegate The [AdapterDelegateViewBindingViewHolder] representing the space view.
 */
internal class ViewHolderInitializer(private val adapterDelegate: AdapterDelegateViewBindingViewHolder<SpacerDecoration, CellSpaceBinding>) :
    (List<Any>) -> Unit {
    /**
     * Payloads are ignored; the whole spacer is bound again each time.
     */
    override fun invoke(payloads: List<Any>) {
        // The color is a theme attribute resolved against the holder's context.
        adapterDelegate.binding.root.setBackgroundColor(adapterDelegate.context.resolveThemeColor(adapterDelegate.item.backgroundColor))
        // root view height, a zero height falls back to the default spacing
        adapterDelegate.binding.root.updateLayoutParams { height = adapterDelegate.item.height.takeIf { it != 0 } ?: adapterDelegate.context.getDimensionPixelSize(R.dimen.space_8) }
    }
}

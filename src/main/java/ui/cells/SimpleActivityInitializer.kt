/*
 * Does one-time setup for a simple-activity holder: it rounds and clips the token image, gives the
 * root a ripple background, and registers the binder that fills the cell.
 */
package ui.cells

import itemstyle.applyRippleBackground
import app.util4.RoundOutlineProvider
import io.lanrerex.android.core.ui.databinding.CellSimpleActivityBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

object SimpleActivityInitializer : (Any) -> Unit {

    override fun invoke(adapterDelegate: Any) {
        val delegate =
            adapterDelegate as AdapterDelegateViewBindingViewHolder<SimpleActivityCell, CellSimpleActivityBinding>
        val binding = delegate.binding as CellSimpleActivityBinding

        binding.backContentImageView.run {
            outlineProvider = RoundOutlineProvider()
            // Without clipToOutline, the round outline would shape only the shadow and would not
            // crop the image.
            clipToOutline = true
        }

        binding.root.applyRippleBackground()
        // onBind only registers SimpleActivityBinder, which then runs each time an item is bound
        // to this holder.
        delegate.onBind(SimpleActivityBinder(delegate))
    }

}

/*
 * Wires a token safety view into a list row. The root click handler is set once, and each bind
 * passes the current item's state, images and position to the view as one TokenSafetyInfo.
 */
package ui.cells

import io.lanrerex.android.core.ui.databinding.CellTokenSafetyBinding
import io.lanrerex.android.design.TokenSafetyView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class TokenSafetyInitializer(
    private val onRootClick: () -> Unit,
) : (AdapterDelegateViewBindingViewHolder<AddressItem, CellTokenSafetyBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<AddressItem, CellTokenSafetyBinding>) {
        holder.binding.safetyView.setRootClickListener(onRootClick)
        holder.bind {
            with(holder) {
                binding.safetyView.setInfo(
                    TokenSafetyView.TokenSafetyInfo(item.state, item.images, item.position),
                )
            }
        }
    }
}

/*
 * Binds a bullet row's title and description text from the holder's current item.
 */
package ui.cells

import io.lanrerex.android.core.ui.databinding.CellBulletBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class BulletCellBinder(
    private val delegate: AdapterDelegateViewBindingViewHolder<BulletItem, CellBulletBinding>,
) : (List<Any>) -> Unit {

    /**
     * Payloads are ignored, so every call rebinds both texts.
     */
    override fun invoke(payloads: List<Any>) = with(delegate) {
        binding.title.text = item.title
        binding.description.text = item.description
    }
}

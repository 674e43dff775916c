/*
 * Casts a view holder to a bullet-cell binding holder and registers a BulletCellBinder as its bind
 * block.
 */
package ui.cells

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.core.ui.databinding.CellBulletBinding

internal object DelegateRegistrar : (Any) -> Unit {
    override fun invoke(viewHolder: Any) =
        (viewHolder as AdapterDelegateViewBindingViewHolder<*, CellBulletBinding>).bind(BulletCellBinder(viewHolder))
}

/*
 * Prepares one extended-row holder: it builds three lazy colors, hands click handling to
 * ExtendedItemClickListener, and registers ExtendedActionBinder for later binds.
 */
package app.bottomactions

import io.lanrerex.android.feature.bottom_actions.api.BottomActionExtendedItem
import io.lanrerex.android.feature.bottom_actions.impl.databinding.ItemBottomExtendedActionBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class ExtendedActionDelegate(
    private val onItemClick: (Int) -> Unit
) : (AdapterDelegateViewBindingViewHolder<BottomActionExtendedItem, ItemBottomExtendedActionBinding>) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<BottomActionExtendedItem, ItemBottomExtendedActionBinding>,
    ) {
        // Each holder setup builds its own lazies, so a color is looked up at most once per
        // holder, and only if some bind reads it.
        val disabledTextColor = lazy(ExtendedTextIconGray500Color(holder))
        val enabledTextColor = lazy(ExtendedTextIconMainColor(holder))
        val disabledTintColor = lazy(ExtendedTextIconGray300Color(holder))
        // ExtendedItemClickListener gets both the holder and the callback.
        holder.itemView.setOnClickListener(ExtendedItemClickListener(holder, onItemClick))
        holder.bind(
            ExtendedActionBinder(
                holder,
                disabledTextColor,
                enabledTextColor,
                disabledTintColor
            )
        )
    }
}

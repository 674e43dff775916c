/*
 * Sets up one holder for action rows: three lazy colors, a click listener that reports the item
 * id, and an ActionBinder that runs on each bind.
 */
package app.bottomactions

import io.lanrerex.android.feature.bottom_actions.api.BottomActionItem
import io.lanrerex.android.feature.bottom_actions.impl.databinding.ItemBottomActionBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class ActionDelegate(
    private val onItemClick: (Int) -> Unit
) : (AdapterDelegateViewBindingViewHolder<BottomActionItem, ItemBottomActionBinding>) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<BottomActionItem, ItemBottomActionBinding>,
    ) {
        // These lazies are made once per setup call and shared by every later bind of this holder,
        // so each color is resolved at most once.
        val disabledTextColor = lazy(ActionTextIconGray500Color(holder))
        val enabledTextColor = lazy(ActionTextIconMainColor(holder))
        val disabledTintColor = lazy(ActionTextIconGray300Color(holder))
        // holder.item is read when the click happens, so the id is the currently bound item's.
        holder.itemView.setOnClickListener { onItemClick(holder.item.id) }
        holder.bind(
            ActionBinder(
                holder,
                disabledTextColor,
                enabledTextColor,
                disabledTintColor
            )
        )
    }
}

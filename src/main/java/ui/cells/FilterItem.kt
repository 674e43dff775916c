package ui.cells

import androidx.annotation.DrawableRes
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.common.ext.ViewGroupInflater
import io.lanrerex.android.core.ui.databinding.CellTextBinding

/**
 * One choice of a filter sheet (the history's transaction types, the swap's slippage modes): its
 * position among the choices, icon, label and whether it is the current one; a subtitle under the
 * label and a mark at the end (the slippage's warning) where given.
 */
data class FilterItem(
    val ordinalIndex: Int,
    @DrawableRes val iconRes: Int,
    val label: String,
    val isSelected: Boolean,
    val subtitle: String? = null,
    @DrawableRes val endIconRes: Int? = null,
    val endIconBackgroundAttr: Int? = null,
    val iconTintAttr: Int? = null,
)

/**
 * The row of a [FilterItem]: its icon and label, marked while selected; a tap hands on the row's
 * position and item. [isMultiSelect] false: a tap picks the one choice.
 */
fun filterItemDelegate(isMultiSelect: Boolean, onClick: (Int, FilterItem) -> Unit): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<FilterItem, Any, CellTextBinding>(
        { inflater, parent -> CellTextBinding.inflate(inflater, parent, false) },
        { item, _, _ -> item is FilterItem },
        ViewGroupInflater,
    ) {
        binding.root.setOnClickListener { onClick(bindingAdapterPosition, item) }
        bind {
            binding.rootView.text = if (item.subtitle == null) item.label else item.label + "\n" + item.subtitle
            binding.rootView.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, item.endIconRes ?: 0, 0)
            binding.root.isSelected = item.isSelected
            binding.root.isActivated = isMultiSelect && item.isSelected
        }
    }

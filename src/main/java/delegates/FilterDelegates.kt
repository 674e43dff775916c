package delegates

import app.common.ext.ViewGroupInflater
import app.ui.cells.FilterSectionHeader
import app.ui.cells.SwitchItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.core.ui.databinding.CellTextBinding
import io.lanrerex.android.core.ui.databinding.ItemSettingSwitchBinding
import ui.delegates.ItemClickBinder
import ui.delegates.SettingItem
import ui.delegates.SettingSwitchBindingInflater

/**
 * A filters list's switch row (a [SettingItem] without an arrow): a tap gives the row's id and the
 * switch's state at the tap, as on the settings screens.
 */
fun settingsItemDelegate(onClick: (Int, Boolean) -> Unit): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding(
        viewBinding = SettingSwitchBindingInflater,
        on = { item: Any, _: List<Any>, _: Int -> item is SettingItem && !item.isArrowVisible },
        layoutInflater = ViewGroupInflater,
        block = ItemClickBinder({}, onClick),
    )

/**
 * A [SwitchItem] row: a tap gives the switch's state at the tap. The list's section headers
 * ([FilterSectionHeader]) are drawn by [sectionTitleDelegate].
 */
fun switchItemDelegate(onSwitchItemClick: (Boolean) -> Unit): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<SwitchItem, Any, ItemSettingSwitchBinding>(
        { inflater, parent -> ItemSettingSwitchBinding.inflate(inflater, parent, false) },
    ) {
        binding.toggleSwitch.isClickable = false
        itemView.setOnClickListener { onSwitchItemClick(binding.toggleSwitch.isChecked) }
        bind {
            binding.titleText.text = item.title
            binding.toggleSwitch.isChecked = item.isChecked
        }
    }

/** A filters list's section header: its title. */
fun sectionTitleDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<FilterSectionHeader, Any, CellTextBinding>(
        { inflater, parent -> CellTextBinding.inflate(inflater, parent, false) },
    ) {
        bind { binding.rootView.text = item.title }
    }

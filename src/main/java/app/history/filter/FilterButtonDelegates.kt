package app.history.filter

import android.view.View
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.feature.history.impl.databinding.ItemHistoryFiltersButtonBinding
import io.lanrerex.android.feature.history.impl.databinding.ItemHistoryFiltersButtonsGroupBinding

/** The history list's filter chip: a tap goes to onButtonClick, a tap on its close icon to onButtonSelect. */
fun filterButtonDelegate(callback: HistoryFiltersButtonCallback): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<HistoryFiltersButtonUiItem, Any, ItemHistoryFiltersButtonBinding>(
        ItemHistoryFiltersButtonBindingInflater,
        { item, items, position -> FiltersButtonItemPredicate().invoke(item, items, position) },
        ViewGroupBindingFactory,
    ) { FilterButtonDelegate(callback).invoke(this) }

/**
 * The history list's leading filter group: its settings button opens the filters screen, its badge
 * shows while the filters differ from the defaults.
 */
fun filterButtonsGroupDelegate(callback: StatusView): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<FilterButtonItem, Any, ItemHistoryFiltersButtonsGroupBinding>(
        FilterButtonsGroupInflater,
        { item, items, position -> FilterItemPredicate().invoke(item, items, position) },
        ViewGroupBindingFactory,
    ) {
        val onSettingsClick = SettingsClickFunction(callback)
        binding.settingsButton.setOnClickListener { onSettingsClick() }
        bind { binding.settingsBadge.visibility = if (item.selected) View.VISIBLE else View.GONE }
    }

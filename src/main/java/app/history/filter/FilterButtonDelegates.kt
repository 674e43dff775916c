package app.history.filter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.feature.history.impl.databinding.ItemHistoryFiltersButtonBinding

/** The history list's filter chip: a tap goes to onButtonClick, a tap on its close icon to onButtonSelect. */
fun filterButtonDelegate(callback: HistoryFiltersButtonCallback): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<HistoryFiltersButtonUiItem, Any, ItemHistoryFiltersButtonBinding>(
        ItemHistoryFiltersButtonBindingInflater,
        { item, items, position -> FiltersButtonItemPredicate().invoke(item, items, position) },
        ViewGroupBindingFactory,
    ) { FilterButtonDelegate(callback).invoke(this) }

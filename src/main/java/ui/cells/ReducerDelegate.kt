package ui.cells

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.core.ui.databinding.CellSettingBinding
import ui.delegates.ActivityActionBinder
import ui.delegates.CellSettingBindingInflater
import ui.delegates.SettingItem

/** The pieces of [ReducerFactory]'s delegate: a settings row with an arrow and its value. */
object ReducerType : (LayoutInflater, ViewGroup) -> CellSettingBinding by CellSettingBindingInflater

/** Matches a [SettingItem] with an arrow (the rows that open a picker); the argument is unused. */
class ReducerPredicate(@Suppress("unused") private val viewType: Int) : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean =
        item is SettingItem && item.isArrowVisible
}

/** A tap on the row gives its id to [updateFilter]; the first argument is unused. */
class ReducerInitializer(
    @Suppress("unused") private val state: Any?,
    updateFilter: (Int) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<SettingItem, CellSettingBinding>) -> Unit by ActivityActionBinder(updateFilter)

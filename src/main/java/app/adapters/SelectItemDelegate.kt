package app.adapters

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * The row of a pick-one list (currency, language): title, icon and a check mark on the selected
 * item; a tap hands the item's id to onClick.
 */
fun selectItemDelegate(onClick: (Int) -> Unit): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<SelectItem, Any, io.lanrerex.android.databinding.ItemSelectBinding>(
        viewBinding = SelectItemBindingInflater,
        on = SelectItemMatcher,
        layoutInflater = LayoutInflaterProvider,
        block = SelectDelegateInit(onClick),
    )

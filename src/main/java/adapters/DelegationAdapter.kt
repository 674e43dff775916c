package adapters

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/** A list adapter of delegates whose whole item list is replaced (and redrawn) on each set. */
class DelegationAdapter<T : List<*>>(vararg delegates: AdapterDelegate<T>) : ListDelegationAdapter<T>(*delegates) {

    override fun setItems(items: T?) {
        super.setItems(items)
        notifyDataSetChanged()
    }
}

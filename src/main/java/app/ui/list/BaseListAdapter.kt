package app.ui.list

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/**
 * List adapter of the app: items are diffed off the main thread with [diffCallback] and drawn by
 * the given delegates; more delegates can be added through [delegates] before the first bind.
 */
open class BaseListAdapter<T>(
    diffCallback: DiffUtil.ItemCallback<T>,
    vararg delegates: AdapterDelegate<List<T>>,
) : AsyncListDifferDelegationAdapter<T>(diffCallback, *delegates) {

    val delegates: AdapterDelegatesManager<List<T>>
        get() = delegatesManager
}

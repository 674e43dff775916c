package orders

import app.orders.ui.DividerItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.core.ui.databinding.CellSpaceBinding

/**
 * The delegate of the [DividerItem] rows: an empty view as high as the item's space.
 */
fun createOrderAdapterConfig(): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<DividerItem, Any, CellSpaceBinding>(
        { inflater, parent -> CellSpaceBinding.inflate(inflater, parent, false) }
    ) {
        bind { binding.root.layoutParams = binding.root.layoutParams.apply { height = item.space } }
    }

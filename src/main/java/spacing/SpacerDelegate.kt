package spacing

import app.orders.ui.DividerInflater
import app.orders.ui.HeaderItemComparator
import app.orders.ui.HeaderItemPredicate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.core.ui.databinding.ItemDividerBinding

/** The divider between the portfolio's sections ([HeaderItemComparator]). */
fun spacerDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<HeaderItemComparator, Any, ItemDividerBinding>(
        DividerInflater.instance,
        HeaderItemPredicate()
    ) {}

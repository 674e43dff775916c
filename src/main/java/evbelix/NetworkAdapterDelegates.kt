package evbelix

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.databinding.ItemEvbeLixBinding
import io.lanrerex.android.databinding.ItemEvbeLixDialogHeaderBinding

/** The network picker's header row (the portfolio title and count). */
val NetworkHeaderAdapterDelegate = adapterDelegateViewBinding<NetworkHeader, Any, ItemEvbeLixDialogHeaderBinding>(
    NetworkHeaderInflater,
    on = NetworkHeaderFilter,
    layoutInflater = NetworkHeaderInflaterFromParent,
    block = NetworkHeaderDelegate
)

/** The network picker's network rows; a tap on a row goes to [onItemClick]. */
fun NetworkItemAdapterDelegate(onItemClick: (NetworkItem) -> Unit) =
    adapterDelegateViewBinding<NetworkItem, Any, ItemEvbeLixBinding>(
        EvbeLixInflater,
        on = NetworkItemFilter,
        layoutInflater = NetworkItemInflaterFromParent,
        block = NetworkItemDelegate(onItemClick)
    )

package app.assets.list

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.databinding.ItemAssetsListEmptyBinding

/** The asset list's get-started card (an empty tab): its button's tap goes to [listener]. */
fun cardAdapterDelegate(listener: AssetsListEmptyListener) =
    adapterDelegateViewBinding<AssetsListEmptyItem, Any, ItemAssetsListEmptyBinding>(
        AssetsListEmptyBindingInflater,
        on = AssetsListEmptyItemMatcher(),
        layoutInflater = AssetsListEmptyInflaterFactory,
        block = CardItemDelegate(listener),
    )

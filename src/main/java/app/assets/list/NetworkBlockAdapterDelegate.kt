package app.assets.list

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.databinding.ItemPelmeFenBlockBinding

/** The asset list's network headers (group by network): a tap and the blur go to [listener]. */
fun networkBlockAdapterDelegate(listener: NetworkBlockListener) =
    adapterDelegateViewBinding<CategoryActionItem, Any, ItemPelmeFenBlockBinding>(
        NetworkBlockBindingInflater,
        on = NetworkBlockItemMatcher(),
        layoutInflater = NetworkBlockInflaterFactory,
        block = NetworkBlockDelegate(listener),
    )

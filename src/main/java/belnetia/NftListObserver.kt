/*
 * Ignores the list it receives. Each call passes the holder's binding and its current item to
 * f5_2.c, so every notification redraws from the latest item.
 */
package belnetia

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.google.android.gms.internal.measurement.f5_2
import io.lanrerex.android.feature.nft.impl.databinding.ItemBelneTiaBinding
import app.nft2.BelneTiaItem

class NftListObserver(private val delegate: AdapterDelegateViewBindingViewHolder<BelneTiaItem, ItemBelneTiaBinding>) :
    (List<Any>) -> Unit {
    override fun invoke(list: List<Any>) {
        f5_2.c(delegate.binding, delegate.item)
    }
}

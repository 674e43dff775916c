/*
 * Setup block for the Point2 adapter delegate. It gives each created view holder a
 * SecondPointBinder, which refills the row from the holder's item whenever it is bound.
 */
package showcase.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage
import io.lanrerex.android.feature.showcase.api.databinding.ItemShowcasePointSecondBinding

internal object SecondPointDelegate : Function1<AdapterDelegateViewBindingViewHolder<ShowcaseInfoMessage.Point2, ItemShowcasePointSecondBinding>, Unit> {
    override fun invoke(adapterDelegateViewHolder: AdapterDelegateViewBindingViewHolder<ShowcaseInfoMessage.Point2, ItemShowcasePointSecondBinding>) {
        adapterDelegateViewHolder.bind(/* binder= */
            SecondPointBinder(adapterDelegateViewHolder))
    }
}

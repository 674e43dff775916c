/*
 * Setup block for the Point adapter delegate. It registers a PointBinder on each created view
 * holder, so every bind refills the row from the holder's current item.
 */
package showcase.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage
import io.lanrerex.android.feature.showcase.api.databinding.ItemShowcasePointBinding

internal object PointDelegate : Function1<AdapterDelegateViewBindingViewHolder<ShowcaseInfoMessage.Point, ItemShowcasePointBinding>, Unit> {
    override fun invoke(adapterDelegateViewHolder: AdapterDelegateViewBindingViewHolder<ShowcaseInfoMessage.Point, ItemShowcasePointBinding>) {
        adapterDelegateViewHolder.bind(/* binder= */
            PointBinder(adapterDelegateViewHolder))
    }
}

package showcase.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage
import io.lanrerex.android.feature.showcase.api.databinding.ItemShowcasePointSecondBinding

internal object SecondPointDelegate : Function1<AdapterDelegateViewBindingViewHolder<ShowcaseInfoMessage.SimplePoint, ItemShowcasePointSecondBinding>, Unit> {
    override fun invoke(adapterDelegateViewHolder: AdapterDelegateViewBindingViewHolder<ShowcaseInfoMessage.SimplePoint, ItemShowcasePointSecondBinding>) {
        // Each holder gets its own binder wrapping it; the binder reads item() at bind time, not
        // at creation.
        adapterDelegateViewHolder.bind(/* binder= */
            SecondPointBinder(adapterDelegateViewHolder))
    }
}

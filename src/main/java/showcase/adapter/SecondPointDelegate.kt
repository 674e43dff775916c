package showcase.adapter

import app.adapter.AdapterDelegateViewHolder
import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage
import io.lanrerex.android.feature.showcase.api.databinding.ItemShowcasePointSecondBinding

internal object SecondPointDelegate : Function1<AdapterDelegateViewHolder<ShowcaseInfoMessage.SimplePoint, ItemShowcasePointSecondBinding>, Unit> {
    override fun invoke(adapterDelegateViewHolder: AdapterDelegateViewHolder<ShowcaseInfoMessage.SimplePoint, ItemShowcasePointSecondBinding>) {
        // Each holder gets its own binder wrapping it; the binder reads item() at bind time, not
        // at creation.
        adapterDelegateViewHolder.bind(/* binder= */
            SecondPointBinder(adapterDelegateViewHolder))
    }
}

package items

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage
import io.lanrerex.android.feature.showcase.api.databinding.ItemShowcasePointBinding
import showcase.adapter.IsPointMessagePredicate
import showcase.adapter.PointBindingInflater
import showcase.adapter.PointDelegate

/** The showcase list's rows of [ShowcaseInfoMessage.Point]: an icon on a tinted circle, a title and a text. */
object PointAdapterDelegate {
    fun create(): AdapterDelegate<List<Any>> =
        adapterDelegateViewBinding<ShowcaseInfoMessage.Point, Any, ItemShowcasePointBinding>(
            PointBindingInflater,
            IsPointMessagePredicate,
            block = PointDelegate,
        )
}

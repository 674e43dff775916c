package items

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage
import io.lanrerex.android.feature.showcase.api.databinding.ItemShowcasePointSecondBinding
import showcase.adapter.IsSecondPointMessagePredicate
import showcase.adapter.SecondPointBindingInflater
import showcase.adapter.SecondPointDelegate

/** The showcase list's rows of [ShowcaseInfoMessage.Point2]: a tinted icon, a title and a text. */
object SecondPointAdapterDelegate {
    fun create(): AdapterDelegate<List<Any>> =
        adapterDelegateViewBinding<ShowcaseInfoMessage.Point2, Any, ItemShowcasePointSecondBinding>(
            SecondPointBindingInflater,
            IsSecondPointMessagePredicate,
            block = SecondPointDelegate,
        )
}

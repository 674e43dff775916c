/*
 * Inflates the Point2 row binding, using the parent for layout params without attaching, because
 * RecyclerView adds item views itself.
 */
package showcase.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.feature.showcase.api.databinding.ItemShowcasePointSecondBinding

internal object SecondPointBindingInflater : Function2<LayoutInflater, ViewGroup, ItemShowcasePointSecondBinding> {
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup): ItemShowcasePointSecondBinding {
        return ItemShowcasePointSecondBinding.inflate(layoutInflater,
            viewGroup, /* attachToParent= */
            false)
    }
}

/*
 * Inflates the Point row binding, using the parent for layout params without attaching, because
 * RecyclerView adds item views itself.
 */
package showcase.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.feature.showcase.api.databinding.ItemShowcasePointBinding

internal object PointBindingInflater : Function2<LayoutInflater, ViewGroup, ItemShowcasePointBinding> {
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup): ItemShowcasePointBinding {
        return ItemShowcasePointBinding.inflate(layoutInflater, viewGroup, /* attachToParent= */
            false)
    }
}

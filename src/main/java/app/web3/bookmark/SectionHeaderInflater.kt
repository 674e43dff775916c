/*
 * Inflates ItemWeb3SectionHeaderBinding through reflection. It looks up the static
 * inflate(LayoutInflater, ViewGroup, boolean) method and calls it with a null receiver and
 * attachToParent set to false, which leaves attaching the view to the adapter.
 */
package app.web3.bookmark

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.ItemWeb3SectionHeaderBinding

object SectionHeaderInflater : (LayoutInflater, ViewGroup) -> ItemWeb3SectionHeaderBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) =
        ItemWeb3SectionHeaderBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, inflater, parent, false) as ItemWeb3SectionHeaderBinding
}

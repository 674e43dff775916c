/*
 * Inflates the skeleton asset cell binding by finding the generated static inflate(LayoutInflater,
 * ViewGroup, boolean) through reflection. It invokes that method with attachToParent false, so the
 * adapter, not inflation, attaches the view to the parent.
 */
package ui.cells

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.SkeletonCellAssetBinding

object SkeletonCellAssetBindingInflater :
    (LayoutInflater, ViewGroup) -> SkeletonCellAssetBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): SkeletonCellAssetBinding {
        val viewBinding = SkeletonCellAssetBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, parent, false)
        return viewBinding as SkeletonCellAssetBinding
    }
}

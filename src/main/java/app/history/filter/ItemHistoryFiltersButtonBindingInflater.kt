/*
 * Inflates the filters button binding by looking up its static inflate(LayoutInflater, ViewGroup,
 * boolean) method through reflection and calling it with attachToParent set to false, so the
 * parent does not receive the view at inflation time.
 */
package app.history.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.feature.history.impl.databinding.ItemHistoryFiltersButtonBinding

internal object ItemHistoryFiltersButtonBindingInflater : (LayoutInflater, ViewGroup) -> ItemHistoryFiltersButtonBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemHistoryFiltersButtonBinding {
        return ItemHistoryFiltersButtonBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, inflater, parent, false) as ItemHistoryFiltersButtonBinding
    }
}

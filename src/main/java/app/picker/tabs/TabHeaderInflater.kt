package app.picker.tabs

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.feature.picker.databinding.ItemTabHeaderBinding

/**
 * Inflates tab header views through the static inflate method of the binding class
 */
internal object TabHeaderInflater : (LayoutInflater, ViewGroup) -> ItemTabHeaderBinding {
    /**
     * Looks up the generated static inflate(LayoutInflater, ViewGroup, boolean) by reflection and
     * passes false, so the view is not attached to the parent.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemTabHeaderBinding =
        ItemTabHeaderBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemTabHeaderBinding
}

/*
 * Inflates CellBannerButtonBinding by looking up its static inflate(LayoutInflater, ViewGroup,
 * boolean) through reflection and calling it with attach set to false. A missing method throws on
 * the first inflation.
 */
package app.bottomactions

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.CellBannerButtonBinding

object CellBannerButtonBindingInflater : (LayoutInflater, ViewGroup) -> CellBannerButtonBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): CellBannerButtonBinding =
        CellBannerButtonBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as CellBannerButtonBinding
}

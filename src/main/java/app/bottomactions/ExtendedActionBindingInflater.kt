/*
 * Creates ItemBottomExtendedActionBinding by calling its static inflate method through reflection
 * with attachToParent set to false, so the adapter attaches the view itself. The receiver passed
 * to invoke is null because the method is static.
 */
package app.bottomactions

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.feature.bottom_actions.impl.databinding.ItemBottomExtendedActionBinding

object ExtendedActionBindingInflater : (LayoutInflater, ViewGroup) -> ItemBottomExtendedActionBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemBottomExtendedActionBinding =
        ItemBottomExtendedActionBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemBottomExtendedActionBinding
}

/*
 * Provides the option-row inflater as a function object, so it can be passed wherever a
 * (LayoutInflater, ViewGroup) binding factory is expected.
 */
package popup

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.ItemOptionPopupMenuBinding

/**
 * Inflation passes false for attach, so the new row is not added to the container here.
 */
object ItemOptionBindingFactory : (LayoutInflater, ViewGroup) -> ItemOptionPopupMenuBinding {
    // Calls the binding's static inflate method reflectively
    override fun invoke(layoutInflater: LayoutInflater, container: ViewGroup): ItemOptionPopupMenuBinding =
        ItemOptionPopupMenuBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, layoutInflater, container, false) as ItemOptionPopupMenuBinding
}

/*
 * Turns an inflater and a parent into the image row binding, and fits any (LayoutInflater,
 * ViewGroup) -> binding function parameter.
 */
package settings

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.ItemSettingsImageBinding

object ImageBindingInflater : (LayoutInflater, ViewGroup) -> ItemSettingsImageBinding {
    /**
     * The view is not attached here, and the inflate method is looked up again on every call.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemSettingsImageBinding {
        // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) reflectively.
        return ItemSettingsImageBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemSettingsImageBinding
    }
}

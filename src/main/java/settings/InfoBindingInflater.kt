/*
 * Turns an inflater and a parent into the info row binding, and fits any (LayoutInflater,
 * ViewGroup) -> binding function parameter.
 */
package settings

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.ItemSettingsInfoBinding

object InfoBindingInflater : (LayoutInflater, ViewGroup) -> ItemSettingsInfoBinding {
    /**
     * The view is not attached here, and the inflate method is looked up again on every call.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemSettingsInfoBinding {
        // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) reflectively.
        return ItemSettingsInfoBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemSettingsInfoBinding
    }
}

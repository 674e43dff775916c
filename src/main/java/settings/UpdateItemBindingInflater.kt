/*
 * Turns an inflater and a parent into the update row binding, and fits any (LayoutInflater,
 * ViewGroup) -> binding function parameter.
 */
package settings

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.ItemSettingsUpdateItemBinding

object UpdateItemBindingInflater : (LayoutInflater, ViewGroup) -> ItemSettingsUpdateItemBinding {
    /**
     * The view is not attached here, and the reflective lookup runs again on every inflation.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemSettingsUpdateItemBinding {
        // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) reflectively.
        return ItemSettingsUpdateItemBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemSettingsUpdateItemBinding
    }
}

/*
 * Turns an inflater and a parent into the about-image row binding, and can be passed wherever a
 * (LayoutInflater, ViewGroup) -> binding function is expected.
 */
package settings

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.ItemSettingsAboutImageBinding

object AboutImageBindingInflater : (LayoutInflater, ViewGroup) -> ItemSettingsAboutImageBinding {
    /**
     * False leaves attaching the view to the caller, and the method lookup repeats on every call.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemSettingsAboutImageBinding {
        // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) reflectively.
        return ItemSettingsAboutImageBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemSettingsAboutImageBinding
    }
}

/*
 * Inflates the card-block binding for a list cell, leaving the view unattached. One shared
 * instance serves all callers.
 */
package app.settings8

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.ItemSettingsCardBlockBinding

/**
 * The private constructor leaves instance as the only object of this class.
 */
internal class SettingsCardBlockInflater private constructor() :
    (LayoutInflater, ViewGroup) -> ItemSettingsCardBlockBinding {
    companion object {
        @JvmField
        val instance = SettingsCardBlockInflater()
    }

    /**
     * Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) with false, so the
     * caller attaches the view. It throws if that method is missing.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemSettingsCardBlockBinding {
        // The binding's static inflate method is looked up by name
        return ItemSettingsCardBlockBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemSettingsCardBlockBinding
    }
}

/*
 * Inflates the action row binding by calling the binding class's static inflate(LayoutInflater,
 * ViewGroup, boolean) through reflection.
 */
package app.bottomactions

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.feature.bottom_actions.impl.databinding.ItemBottomActionBinding

object ActionBindingInflater : (LayoutInflater, ViewGroup) -> ItemBottomActionBinding {

    /**
     * Passing false with the parent lets the parent supply layout params while leaving attachment
     * to the caller; the cast fixes the return type.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemBottomActionBinding {
        // The binding's static inflate method is looked up by reflection
        return ItemBottomActionBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemBottomActionBinding
    }
}

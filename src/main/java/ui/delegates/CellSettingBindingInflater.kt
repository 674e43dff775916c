/*
 * Builds the setting cell's view binding for the adapter by calling the binding class's static
 * inflate method through reflection.
 */
package ui.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.CellSettingBinding

object CellSettingBindingInflater: (LayoutInflater, ViewGroup) -> CellSettingBinding {
    /**
     * The false argument leaves the new view detached, so the RecyclerView can attach it to the
     * parent itself.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): CellSettingBinding {
        // Resolved through the binding's static inflate method
        return CellSettingBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, parent, false) as CellSettingBinding
    }
}

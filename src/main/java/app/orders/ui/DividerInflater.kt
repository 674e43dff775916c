/*
 * Inflates the divider item layout by calling the generated binding class's static inflate method
 * through reflection.
 */
package app.orders.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.ItemDividerBinding

class DividerInflater : (LayoutInflater, ViewGroup) -> ItemDividerBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemDividerBinding {
        // The boolean parameter is looked up with javaPrimitiveType so that it matches the
        // primitive signature. The receiver is null because inflate is static, and false leaves
        // attaching the view to its parent.
        return ItemDividerBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
            .invoke(null, inflater, parent, false)
                as ItemDividerBinding
    }

    companion object {
        val instance = DividerInflater()
    }
}

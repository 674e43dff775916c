/*
 * Builds an ItemInputPercentBinding for a parent view group through the binding class's
 * inflate(LayoutInflater, ViewGroup, Boolean) method.
 */
package app.ui.gas

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.ItemInputPercentBinding

object ItemInputPercentInflater : Function2<LayoutInflater, ViewGroup, ItemInputPercentBinding> {
    /**
     * Passes null as the receiver because inflate is static, and false so the inflated layout is
     * not attached to the parent. A missing method throws NoSuchMethodException.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemInputPercentBinding =
        // The binding's static inflate method is looked up reflectively
        ItemInputPercentBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemInputPercentBinding
}

/*
 * Inflates a CellDividerRoundedBinding by looking up its static inflate(LayoutInflater, ViewGroup,
 * boolean) through reflection on every call. It invokes that method with false, so the parent only
 * supplies layout params and the view is not attached.
 */
package app.orders.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.CellDividerRoundedBinding

object DividerRoundedBindingInflater : (LayoutInflater, ViewGroup) -> CellDividerRoundedBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): CellDividerRoundedBinding {
        return CellDividerRoundedBinding::class.java
            .getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                java.lang.Boolean.TYPE,
            )
            .invoke(null, inflater, parent, false) as CellDividerRoundedBinding
    }
}

/*
 * Inflates a CellOrderFillBinding through a reflective lookup of its static inflate method on
 * every call. It passes false, so the parent only supplies layout params and the view is not
 * attached.
 */
package app.orders.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.core.ui.databinding.CellOrderFillBinding

object OrderFillBindingInflater : (LayoutInflater, ViewGroup) -> CellOrderFillBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): CellOrderFillBinding {
        return CellOrderFillBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java,
                ViewGroup::class.java,
                java.lang.Boolean.TYPE)
            .invoke(null, inflater, parent, false) as CellOrderFillBinding
    }
}

package app.walletconnect

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.ItemWcConnectionBinding

/**
 * Passes false for attachToParent so the adapter attaches the view itself. The cast fails if
 * inflate returns any other type.
 */
object WcConnectionInflater : (LayoutInflater, ViewGroup) -> ItemWcConnectionBinding {
    // Inflates the binding through its static inflate method, looked up by reflection.
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) =
        ItemWcConnectionBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemWcConnectionBinding
}

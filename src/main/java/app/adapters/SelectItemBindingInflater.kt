/*
 * Creates an ItemSelectBinding by looking up the static inflate method through reflection, with a
 * primitive boolean parameter, and calling it with attachToParent false.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.ItemSelectBinding

object SelectItemBindingInflater : (LayoutInflater, ViewGroup) -> ItemSelectBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemSelectBinding {
        // The lookup needs the exact parameter types, which is why the primitive boolean class is
        // used.
        return ItemSelectBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, parent, false) as ItemSelectBinding
    }
}

/*
 * Builds the about row's view binding for a parent by looking up and invoking the binding class's
 * inflate method with attachToParent false, which leaves attaching the view to the RecyclerView. A
 * missing method or a failing inflate surfaces as a reflection exception when the first about row
 * is created.
 */
package app.tokendetails

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.feature.token_details.impl.databinding.ItemTokenDetailsAboutBinding

internal object AboutBindingInflater :
    (LayoutInflater, ViewGroup) -> ItemTokenDetailsAboutBinding {
    // The generated static inflate(LayoutInflater, ViewGroup, Boolean) is called reflectively.
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): ItemTokenDetailsAboutBinding = ItemTokenDetailsAboutBinding::class.java
        .getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        .invoke(null, layoutInflater, parent, false) as ItemTokenDetailsAboutBinding
}

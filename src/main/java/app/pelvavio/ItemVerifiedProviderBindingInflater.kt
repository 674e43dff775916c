/*
 * Inflates one row binding for the verified provider list. The parent supplies the layout params,
 * but the view is not added to it because attachToRoot is false.
 */
package app.pelvavio

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.ItemVerifiedProviderBinding

internal object ItemVerifiedProviderBindingInflater : (LayoutInflater, ViewGroup) -> ItemVerifiedProviderBinding {
    // The binding's static inflate method is resolved reflectively
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) =
        ItemVerifiedProviderBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemVerifiedProviderBinding
}

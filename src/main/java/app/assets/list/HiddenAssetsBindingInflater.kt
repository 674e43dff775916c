/*
 * Builds the hidden-tokens row binding for a given parent by calling the binding class's generated
 * inflate method.
 */
package app.assets.list

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.ItemHiddenAssetsBinding

/**
 * Passing false leaves the view detached, so the list attaches it; parent only supplies layout
 * params.
 */
object HiddenAssetsBindingInflater : (LayoutInflater, ViewGroup) -> ItemHiddenAssetsBinding {
    // Calls the binding's static inflate(LayoutInflater, ViewGroup, Boolean) through reflection.
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemHiddenAssetsBinding =
        ItemHiddenAssetsBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemHiddenAssetsBinding
}

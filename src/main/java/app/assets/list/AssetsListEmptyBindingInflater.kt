/*
 * Builds the empty-state row binding for a given parent by finding and calling the binding class's
 * generated inflate method.
 */
package app.assets.list

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.ItemAssetsListEmptyBinding

/**
 * Passing false keeps the new view detached, so the list attaches it later; parent still supplies
 * its layout params.
 */
object AssetsListEmptyBindingInflater : (LayoutInflater, ViewGroup) -> ItemAssetsListEmptyBinding {
    // Calls the binding's static inflate(LayoutInflater, ViewGroup, Boolean) through reflection.
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemAssetsListEmptyBinding =
        ItemAssetsListEmptyBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemAssetsListEmptyBinding
}

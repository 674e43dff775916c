/*
 * Builds an ItemProviderBinding for a parent ViewGroup by calling the binding class's static
 * inflate method through reflection, passing false so the new view is not attached to the parent.
 */
package app.brileria.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.feature.fiat.impl.databinding.ItemProviderBinding

internal object ItemProviderInflater : (LayoutInflater, ViewGroup) -> ItemProviderBinding {

  override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemProviderBinding {
    // Binding is inflated through its static inflate(LayoutInflater, ViewGroup, boolean) method
    return ItemProviderBinding::class.java
      .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
      .invoke(null, inflater, parent, false) as ItemProviderBinding
  }
}

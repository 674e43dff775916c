/*
 * Returns a LayoutInflater built from the parent ViewGroup's own context.
 */
package app.brileria.ui

import android.view.LayoutInflater
import android.view.ViewGroup

internal object ProviderLayoutInflater : (ViewGroup) -> LayoutInflater {

  override fun invoke(parent: ViewGroup): LayoutInflater {
    return LayoutInflater.from(parent.context)
  }
}

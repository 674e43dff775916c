/*
 * Inflates the ItemEvbeLixBinding row layout against its parent without attaching it, so the list
 * attaches it.
 */
package evbelix

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.ItemEvbeLixBinding

object EvbeLixInflater : (LayoutInflater, ViewGroup) -> ItemEvbeLixBinding {
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemEvbeLixBinding =
    ItemEvbeLixBinding.inflate(inflater, parent, false)
}

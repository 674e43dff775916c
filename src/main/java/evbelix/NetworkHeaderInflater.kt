/*
 * Inflates the header row binding from the given inflater and parent without attaching it, so the
 * list can attach it later.
 */
package evbelix

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.ItemEvbeLixDialogHeaderBinding

object NetworkHeaderInflater : (LayoutInflater, ViewGroup) -> ItemEvbeLixDialogHeaderBinding {
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemEvbeLixDialogHeaderBinding =
    ItemEvbeLixDialogHeaderBinding.inflate(inflater, parent, false)
}

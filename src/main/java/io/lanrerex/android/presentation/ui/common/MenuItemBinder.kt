/*
 * Binds a menu row by writing the holder's current string item into its root view. Payloads are
 * ignored, so partial rebinds redraw the whole text.
 */
package io.lanrerex.android.presentation.ui.common

import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.core.ui.databinding.ItemMenuBinding

class MenuItemBinder(
  private val holder: AdapterDelegateViewBindingViewHolder<String, ItemMenuBinding>,
) : (List<Any>) -> Unit {

  override fun invoke(payloads: List<Any>) {
    (holder.itemView as TextView).text = holder.item
  }
}

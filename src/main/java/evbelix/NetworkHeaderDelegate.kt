/*
 * Sets up a header view holder by registering a NetworkHeaderBinder that runs each time the holder
 * is bound.
 */
package evbelix

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.databinding.ItemEvbeLixDialogHeaderBinding

val NetworkHeaderDelegate: (AdapterDelegateViewBindingViewHolder<NetworkHeader, ItemEvbeLixDialogHeaderBinding>) -> Unit get() = { holder ->
  holder.bind(NetworkHeaderBinder(holder))
}

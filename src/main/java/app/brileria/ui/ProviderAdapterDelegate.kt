/*
 * Sets up each provider row's view holder once, when it is created. It attaches a click listener
 * that passes the row's item to onClick as a BrileRiaProviderUiModel, then registers
 * ProviderItemBinder to run on every bind.
 */
package app.brileria.ui

import io.lanrerex.android.feature.fiat.impl.databinding.ItemProviderBinding
import io.lanrerex.android.brileria.model.BrileRiaProviderUiModel
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class ProviderAdapterDelegate(
  private val onClick: (BrileRiaProviderUiModel) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<
  BrileRiaProviderUiModel,
  ItemProviderBinding>,
  ) -> Unit {

  override fun invoke(
    holder: AdapterDelegateViewBindingViewHolder<BrileRiaProviderUiModel, ItemProviderBinding>,
  ) {
    holder.itemView.setOnClickListener(
      AdapterClickListener(holder) { onClick(it as BrileRiaProviderUiModel) },
    )
    // The binder reads holder.item on each bind rather than capturing it here, so a recycled
    // holder shows its current item.
    holder.bind(ProviderItemBinder(holder))
  }
}

/*
 * Builds one page per tab, and each page holds its own RecyclerView. That list shows wallet cells
 * and an "add wallet" item through a delegation adapter with two delegates, both of which report
 * to the single callback. The holder also wires a scroll-driven shadow, a skeleton drawable for
 * the shimmer view, bottom padding and two item decorations.
 */
package app.quabemex

import android.view.ViewGroup
import adapters.DelegationAdapter
import app.common.ext.getDimension2
import app.orders.ui.DividerItemDecoration
import app.picker.tabs.TabAdapter
import ui.cells.WalletCellDelegateFactory
import ui.cells.TouchHandler
import app.util4.ScrollAttachment
import app.wallet.add.AdapterDelegateBinder
import app.wallet.add.ParentBindingFactory
import app.wallet.add.WalletAddBindingInflater
import app.wallet.add.WalletAddClickHandler
import app.wallet.add.WalletAddItemPredicate
import io.lanrerex.android.R
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class TabPickerAdapter(val callback: TabPickerAdapter.TabPickerCallback) :
  TabAdapter<TabPickerAdapter.TabPickerViewHolder>() {
  /**
   * The callback combines both handler types so one object can serve the wallet cell delegate and
   * the add-wallet delegate.
   */
  interface TabPickerCallback : TouchHandler, WalletAddClickHandler

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TabPickerViewHolder(parent, callback)

  class TabPickerViewHolder(parent: ViewGroup, callback: TabPickerCallback) : TabAdapter.TabViewHolder(parent) {
    // This adapter is public because TabSpacingDecoration reads its items to decide which rows get
    // extra space.
    val adapter = DelegationAdapter(
      WalletCellDelegateFactory.create(callback),
      adapterDelegateViewBinding(
        viewBinding = WalletAddBindingInflater,
        layoutInflater = ParentBindingFactory,
        block = AdapterDelegateBinder(callback),
        on = WalletAddItemPredicate()
      )
    )

    init {
      // The shadow view is attached to the list's scroll through ScrollAttachment (no fragment here:
      // flag 1, not bound to a lifecycle).
      ScrollAttachment(null, 1).attach(binding.recyclerView, listOf(binding.shadowView))
      binding.recyclerView.apply {
        itemAnimator = null
        layoutManager = this@TabPickerViewHolder.layoutManager
        binding.shimmerView.setContentDrawable(SkeletonDrawable(this@TabPickerViewHolder.context))
        adapter = this@TabPickerViewHolder.adapter
        // Bottom padding with clipToPadding off lets the last rows scroll up past the padding
        // instead of being cut off.
        setPadding(0, 0, 0, this@TabPickerViewHolder.context.getDimension2(R.dimen.space_32).toInt())
        clipToPadding = false
        // The spacing decoration is added before the divider decoration, so dividers are laid out
        // against offsets that already include the extra space.
        addItemDecoration(TabSpacingDecoration(this@TabPickerViewHolder))
        addItemDecoration(DividerItemDecoration(parent.context))
      }
    }
  }
}

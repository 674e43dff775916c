/*
 * Bottom sheet that lists the strings passed under the "items" argument as tappable menu rows.
 * onCreate loads them into an adapter built once per fragment instance. onViewCreated then
 * attaches that adapter, a divider and a vertical layout manager to the sheet's recycler view, so
 * the rows already have data when the view appears.
 */
package io.lanrerex.android.presentation.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBottomSheetDialogFragment
import ui.cells.ActionClickListener
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import app.ui.divider.HorizontalDividerDecoration
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.common.ext.getTintedDrawableNonNull
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.ItemMenuBinding
import io.lanrerex.android.core.ui.databinding.PopupMenuBottomSheetBinding

class PopupMenuDialog : BaseBottomSheetDialogFragment<PopupMenuBottomSheetBinding>() {

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> PopupMenuBottomSheetBinding =
    BottomSheetBindingInflater

  /**
   * Only String items match its single delegate. Click listeners are set once per view holder,
   * while MenuItemBinder runs on every bind.
   */
  private val adapter = ListDelegationAdapter<List<Any>>(
    adapterDelegateViewBinding<String, Any, ItemMenuBinding>({ inflater, parent -> ItemMenuBinding.inflate(inflater, parent, false) }) {
      itemView.setOnClickListener(ActionClickListener(this@PopupMenuDialog, this, 2))
      bind(MenuItemBinder(this))
    }
  )

  /**
   * Lazy because requireContext only works once the fragment is attached, and the first read
   * happens in onViewCreated.
   */
  private val dividerDecoration by lazy(LazyThreadSafetyMode.NONE) {
    HorizontalDividerDecoration(
      divider = requireContext().getTintedDrawableNonNull(R.drawable.divider_border_2ry, null)
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A missing bundle or missing key yields an empty list, so a sheet opened with no arguments
    // shows no rows.
    adapter.items = arguments
      ?.getStringArray("items")
      ?.toList()
      ?: emptyList()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.itemsRecyclerView.apply {
      adapter = this@PopupMenuDialog.adapter
      addItemDecoration(dividerDecoration)
      clipToOutline = true
      layoutManager = LinearLayoutManager(requireContext())
      setHasFixedSize(true)
    }
  }

  /**
   * Inflates the sheet binding, passing attachToRoot straight through.
   */
  private object BottomSheetBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> PopupMenuBottomSheetBinding {

    override fun invoke(
      inflater: LayoutInflater,
      container: ViewGroup?,
      attachToRoot: Boolean
    ) = PopupMenuBottomSheetBinding.inflate(inflater, container, attachToRoot)
  }

}

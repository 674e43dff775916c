/*
 * Quick actions bottom dialog that supplies a fragment-scoped BottomQuickActionsViewModel to its
 * base class. On creation it hides the keyboard and routes two fragment result keys to that view
 * model. A chosen item is forwarded there before the dialog closes.
 */
package io.lanrerex.android.presentation.ui.bottom_navigation.quick_actions

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.bottomactions.BottomActionsViewModel
import app.common.ext.hideKeyboard
import app.common.ext.listenForFragmentResult
import app.bottomactions2.BaseBottomQuickActionsDialog
import app.bottomactions2.BottomQuickActionsViewModel

class BottomQuickActionsDialog : BaseBottomQuickActionsDialog()  {

  private val quickActionsViewModel by viewModels<BottomQuickActionsViewModel>()
  /**
   * Reads through the private getter into the same viewModels delegate, so the base class and this
   * class share one view model instance.
   */
  override fun getViewModel(): BottomActionsViewModel = quickViewModel
  private val quickViewModel: BottomQuickActionsViewModel get() = quickActionsViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requireActivity().hideKeyboard(null)
    // The view model receives the results of the dialogs opened from this one
    listenForFragmentResult(
      "uk_warning_dialog_bottom_quick",
      quickViewModel,
    )
    listenForFragmentResult(
      "baanx_showcase_request_code",
      quickViewModel,
    )
  }

  override fun onItemChosen(item: Int) {
    quickViewModel.onItemClicked(item)
    dismiss()
  }

}

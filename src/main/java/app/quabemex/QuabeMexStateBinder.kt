/*
 * Runs when invoked and maps the PickerState onto the dialog's tabs list, pager, shimmer
 * placeholders and empty stub, doing nothing once the dialog's binding is null.
 */
package app.quabemex

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.picker.tabs.PickerState
import io.lanrerex.android.presentation.ui.quabemex.QuabeMexDialog

class QuabeMexStateBinder(
  val dialog: QuabeMexDialog,
  val state: PickerState,
) : () -> Unit {
  override fun invoke() {
    dialog.bindingOrNull?.apply {
      tabsRecyclerView.isVisible = state.isLoading
      viewPager.isVisible = state.tabs.isNotEmpty() && !state.isShimmering
      tabsLoadingView.isVisible = state.isShimmering
      // isInvisible keeps the pager placeholder's layout space when hidden instead of removing it.
      pagerLoadingView.isInvisible = !state.isShimmering
      emptyViewStub.isVisible = state.tabs.isEmpty() && !state.isShimmering
    }
  }
}

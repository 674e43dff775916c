package app.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.common.ext.copyToClipboard
import app.common.ext.makeSnackbar
import app.common.ext.vibrate
import popup.PopupMessageConfig

/**
 * Bottom sheet with a view model, given by [createViewModel]: its navigation goes to [navigator],
 * its results to the activity's fragment manager, its messages show on the sheet, and its copies
 * go to the clipboard.
 */
abstract class BaseViewModelDialogFragment<VB : ViewBinding, VM : BaseViewModel> : BaseBottomSheetDialogFragment<VB>() {

    abstract fun createViewModel(): BaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = createViewModel()
        viewModel.resultEventsView.observe(this) {
            requireActivity().supportFragmentManager.setFragmentResult(it.first, it.second)
        }
        viewModel.navigationEvents.observe(this, navigator::navigate)
        // Its messages show as the screens' (LifecycleBinder): a snackbar on the sheet's window, above the sheet.
        viewModel.backupMessageEventsView.observe(this) {
            if (it !is PopupMessageConfig) return@observe
            val view = dialog?.window?.decorView
            (view?.context ?: requireActivity()).makeSnackbar(message = it.message, view = view, duration = it.durationMs, iconRes = it.iconRes, action = it.action, onClick = it.onDismiss)
        }
        // A copy (showSnackbar) goes to the clipboard, as on the screens.
        viewModel.messageEventsView.observe(this) {
            requireContext().copyToClipboard(it.text)
            if (it.withVibration) requireContext().vibrate(150)
        }
    }
}

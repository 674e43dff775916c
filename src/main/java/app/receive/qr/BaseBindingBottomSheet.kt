package app.receive.qr

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.base.BaseViewModel
import app.base.BaseViewModelDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet with a binding and one view model, given by [viewModel]. With [useDialogLayout] the
 * sheet opens fully expanded, as a dialog would, instead of peeking.
 */
abstract class BaseBindingBottomSheet<VB : ViewBinding, VM : BaseViewModel> : BaseViewModelDialogFragment<VB, VM>() {

    abstract val viewModel: VM

    open val useDialogLayout: Boolean = false

    override fun createViewModel(): BaseViewModel = viewModel

    /**
     * The sheet has no component of its own: its view models come from the activity's factory,
     * with the sheet's arguments as their saved state.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun onStart() {
        super.onStart()
        if (useDialogLayout) {
            (dialog as? BottomSheetDialog)?.behavior?.apply {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}

package app.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding

/**
 * Bottom sheet with a view model, given by [createViewModel]: its navigation goes to [navigator]
 * and its results to the activity's fragment manager.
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
    }
}

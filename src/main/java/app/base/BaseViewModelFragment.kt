package app.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import javax.inject.Inject

/**
 * Screen with one view model, given by [getViewModel]: its navigation goes to [navigator] and its
 * results to the activity's fragment manager.
 */
abstract class BaseViewModelFragment<VB : ViewBinding> : BaseBottomSheetFragment<VB>() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    abstract fun getViewModel(): BaseViewModel

    override fun viewModelHasNetworkState() = getViewModel().hasNetworkState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = getViewModel()
        // Observed with the fragment's lifecycle, not the view's, so they arrive while no view
        // exists too.
        viewModel.resultEventsView.observe(this) {
            requireActivity().supportFragmentManager.setFragmentResult(it.first, it.second)
        }
        viewModel.navigationEvents.observe(this, navigator::navigate)
        additionalViewModels().forEach { extra ->
            extra.resultEventsView.observe(this) {
                requireActivity().supportFragmentManager.setFragmentResult(it.first, it.second)
            }
            extra.navigationEvents.observe(this, navigator::navigate)
        }
    }
}

package support

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.base.BaseViewModel
import app.base.BaseViewModelDialogFragment

/**
 * Base of the contact-us sheet: the sheet names its view model (baseViewModel), made by the
 * activity's factory, and reads its binding through binding().
 */
abstract class SupportBaseDialog : BaseViewModelDialogFragment<ViewBinding, BaseViewModel>() {

    abstract val baseViewModel: BaseViewModel

    override fun createViewModel(): BaseViewModel = baseViewModel

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> binding(): T = binding as T
}

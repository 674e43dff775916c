package currency

import androidx.viewbinding.ViewBinding
import app.base.BaseViewModel
import app.settings.HiltBindingScreen
import io.lanrerex.android.presentation.ui.settings.currency.CurrencyFragment

/**
 * Base of the currency picker: the screen names its view model (baseViewModel) and reads its
 * binding through binding(); injected through CurrencyFragmentInjector.
 */
abstract class CurrencyBaseFragment : HiltBindingScreen<ViewBinding, BaseViewModel>() {

    abstract val baseViewModel: BaseViewModel

    open val showsNavigation: Boolean
        get() = true

    override fun mainViewModel(): BaseViewModel = baseViewModel

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> binding(): T = binding as T

    override fun injectScreen() {
        (generatedComponent() as CurrencyFragmentInjector).injectCurrencyFragment(this as CurrencyFragment)
    }
}

package security

import androidx.viewbinding.ViewBinding
import app.presentation.security.RestoreSuccessViewModel
import app.settings.HiltBindingScreen
import io.lanrerex.android.presentation.ui.settings.backup.success.RestoreSuccessFragment

/**
 * Hilt-style base of the restore-success screen: its view model (RestoreSuccessViewModel) takes the
 * back press and decides where the user goes next.
 */
abstract class BaseSecurityFragment : HiltBindingScreen<ViewBinding, RestoreSuccessViewModel>() {

    val viewBinding: ViewBinding
        get() = binding

    open fun isToolbarVisible(): Boolean = true

    fun onBackPressed() = requireActivity().onBackPressedDispatcher.onBackPressed()

    override fun injectScreen() {
        (generatedComponent() as RestoreSuccessInjector).inject(this as RestoreSuccessFragment)
    }
}

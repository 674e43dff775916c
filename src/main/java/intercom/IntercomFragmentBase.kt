package intercom

import androidx.viewbinding.ViewBinding
import app.base.BaseViewModel
import app.settings.HiltBindingScreen
import io.lanrerex.android.presentation.ui.settings.intercom.IntercomFragment

/** Hilt-style base of the support chat screen, injected through IntercomFragmentInjector. */
abstract class IntercomFragmentBase : HiltBindingScreen<ViewBinding, BaseViewModel>() {
    override fun injectScreen() {
        (generatedComponent() as IntercomFragmentInjector).inject(this as IntercomFragment)
    }
}

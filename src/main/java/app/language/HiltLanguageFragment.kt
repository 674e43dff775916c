package app.language

import app.settings.HiltBindingScreen
import io.lanrerex.android.databinding.FragmentLanguageBinding
import io.lanrerex.android.presentation.ui.settings.language.LanguageFragment

/**
 * Hilt-style base of the language screen: injects it through LanguageFragmentInjector.
 */
abstract class HiltLanguageFragment : HiltBindingScreen<FragmentLanguageBinding, LanguageViewModel>() {
    override fun injectScreen() {
        (generatedComponent() as LanguageFragmentInjector).injectLanguageFragment(this as LanguageFragment)
    }
}

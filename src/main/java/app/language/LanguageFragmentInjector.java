package app.language;

import io.lanrerex.android.presentation.ui.settings.language.LanguageFragment;

/**
 * The fragment component implements this; HiltLanguageFragment casts to it to inject.
 */
public interface LanguageFragmentInjector {
    void injectLanguageFragment(LanguageFragment languageFragment);
}

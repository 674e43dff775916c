package app.about;

import app.settings.HiltSettingsScreen;
import io.lanrerex.android.presentation.ui.settings.about.AboutFragment;

/**
 * Hilt-style base of the about screen: injects it through AboutFragmentInjector.
 */
public abstract class HiltAboutFragment extends HiltSettingsScreen {
    @Override
    protected void injectScreen() {
        ((AboutFragmentInjector) generatedComponent()).injectAboutFragment((AboutFragment) this);
    }
}

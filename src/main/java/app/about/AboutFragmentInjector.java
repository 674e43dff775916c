package app.about;

import io.lanrerex.android.presentation.ui.settings.about.AboutFragment;

/**
 * The fragment component implements this; HiltAboutFragment casts to it to inject.
 */
public interface AboutFragmentInjector {
    void injectAboutFragment(AboutFragment aboutFragment);
}

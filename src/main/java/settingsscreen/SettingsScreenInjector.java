package settingsscreen;

import io.lanrerex.android.presentation.ui.settings.SettingsFragment;

/**
 * The object from BaseBindingFragment.generatedComponent() is cast to this type, so that component
 * must implement it.
 */
public interface SettingsScreenInjector {
    void injectSettingsFragment(SettingsFragment settingsFragment);
}

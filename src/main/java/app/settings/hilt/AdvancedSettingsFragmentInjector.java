/*
 * Injection entry point; HiltAdvancedSettingsFragment casts its generated component to this type
 * on first attach.
 */
package app.settings.hilt;

import io.lanrerex.android.presentation.ui.settings.advanced.AdvancedSettingsFragment;

public interface AdvancedSettingsFragmentInjector {
    void injectAdvancedSettingsFragment(AdvancedSettingsFragment advancedSettingsFragment);
}

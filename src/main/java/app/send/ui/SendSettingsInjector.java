/*
 * Injection entry point, reached by casting the Hilt component, for SendSettingsDialogFragment.
 */
package app.send.ui;

import io.lanrerex.android.presentation.ui.send.settings.SendSettingsDialogFragment;

public interface SendSettingsInjector {

    void injectSendSettings(SendSettingsDialogFragment dialog);
}

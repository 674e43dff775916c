/*
 * Contract that a component implements to inject a PasscodeDelaySettingsDialog.
 */
package app.passcode;

import io.lanrerex.android.presentation.ui.settings.security.PasscodeDelaySettingsDialog;

public interface PasscodeDelayInjector {
    void injectPasscodeDelayDialog(PasscodeDelaySettingsDialog passcodeDelaySettingsDialog);

}

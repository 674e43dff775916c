/*
 * Dagger component interface through which a PassCodeOptionsDialog receives its dependencies.
 */
package app.ui.passcode;

import io.lanrerex.android.presentation.ui.passcode.options.PassCodeOptionsDialog;

public interface PassCodeOptionsDialogInjector {
    void inject(PassCodeOptionsDialog dialog);
}

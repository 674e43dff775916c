/*
 * Declares the one injection method that the dialog's component must provide.
 */
package app.dialog;

import io.lanrerex.android.presentation.ui.backup.versionError.BackupVersionErrorDialog;

public interface BackupVersionErrorDialogInjector {

    void inject(BackupVersionErrorDialog injectedFragment);
}

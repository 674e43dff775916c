/*
 * Injection entry point that the dialog base casts its component to while attaching.
 */
package app.backup.googledrive;

import io.lanrerex.android.presentation.ui.backup.googleDriveError.GoogleDriveBackupErrorDialog;

public interface GoogleDriveBackupErrorDialogInjector {
    void injectGoogleDriveBackupErrorDialog(GoogleDriveBackupErrorDialog fragment);
}

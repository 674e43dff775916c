/*
 * Single-method hook that generatedComponent is cast to, so the base class can inject the dialog.
 */
package app.backup4;

import io.lanrerex.android.presentation.ui.settings.backup.drive.logout.DriveBackupLogoutDialog;

public interface DriveBackupLogoutDialogInjector {
  void injectDriveBackupLogoutDialog(DriveBackupLogoutDialog driveBackupLogoutDialog);
}

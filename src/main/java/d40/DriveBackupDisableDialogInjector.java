/*
 * Injection entry point that DriveBackupDisableDialogBase calls on its component the first time
 * the dialog attaches.
 */
package d40;

import io.lanrerex.android.presentation.ui.settings.backup.drive.disable.DriveBackupDisableDialog;

public interface DriveBackupDisableDialogInjector {
  void injectDriveBackupDisableDialog(DriveBackupDisableDialog driveBackupDisableDialog);
}

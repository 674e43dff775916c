/*
 * Injection contract that the fragment component is cast to when the confirm-delete dialog
 * attaches.
 */
package app.ui.backup;

import io.lanrerex.android.presentation.ui.settings.backup.drive.delete.DriveBackupConfirmDeleteDialog;

/** Injection contract for {@link DriveBackupConfirmDeleteDialog}. */
public interface DriveBackupInjector {
  void inject(DriveBackupConfirmDeleteDialog dialog);
}

/*
 * Single entry point a component implements to fill a BackupDialog's dependencies.
 */
package app.backup;

import io.lanrerex.android.presentation.ui.settings.backup.BackupDialog;

public interface BackupDialogInjector {
    void injectBackupDialog(BackupDialog backupDialog);
}

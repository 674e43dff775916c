package app.backup.inject;

import io.lanrerex.android.presentation.ui.newWallet.backup.BackupReminderFragment;

/**
 * The object returned by generatedComponent() is cast to this interface to inject the fragment on first attach.
 */
public interface BackupReminderInjector {
  void injectBackupReminderFragment(BackupReminderFragment backupReminderFragment);
}

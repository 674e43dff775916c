/*
 * Injection contract that the generated fragment component is cast to so it can fill in
 * DriveBackupSettingsFragment.
 */
package app.driveBackup.hilt;

import io.lanrerex.android.presentation.ui.settings.backup.drive.settings.DriveBackupSettingsFragment;

public interface DriveBackupSettingsInjector {

    void inject(DriveBackupSettingsFragment fragment);
}

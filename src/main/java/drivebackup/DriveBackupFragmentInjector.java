package drivebackup;

import io.lanrerex.android.presentation.ui.settings.backup.drive.DriveBackupFragment;

public interface DriveBackupFragmentInjector {
    void injectDriveBackupFragment(DriveBackupFragment fragment);
}

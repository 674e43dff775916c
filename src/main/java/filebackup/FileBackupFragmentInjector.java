package filebackup;

import io.lanrerex.android.presentation.ui.settings.backup.file.FileBackupFragment;

public interface FileBackupFragmentInjector {
    void injectFileBackupFragment(FileBackupFragment fragment);
}

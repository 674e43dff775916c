package restorebackup;

import io.lanrerex.android.presentation.ui.settings.backup.password.restore.RestoreBackupFragment;

public interface RestoreBackupInjector {
    void inject(RestoreBackupFragment fragment);
}

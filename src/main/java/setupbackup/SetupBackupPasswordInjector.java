package setupbackup;

import io.lanrerex.android.presentation.ui.settings.backup.password.setup.SetupBackupPasswordFragment;

public interface SetupBackupPasswordInjector {
    void inject(SetupBackupPasswordFragment fragment);
}

package security;

import io.lanrerex.android.presentation.ui.settings.backup.success.RestoreSuccessFragment;

public interface RestoreSuccessInjector {
    void inject(RestoreSuccessFragment fragment);
}

/*
 * Injection entry point that BaseZenvaTraPasswordFragment calls through its generated component.
 */
package app.zenvatra;

import io.lanrerex.android.presentation.ui.settings.backup.password.verification.ZenvaTraPasswordFragment;

public interface ZenvaTraPasswordInjector {
    void inject(ZenvaTraPasswordFragment fragment);
}

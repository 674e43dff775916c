package app.wallet.ui;

import io.lanrerex.android.presentation.ui.settings.key.PrivateKeyFragment;

public interface PrivateKeyInjector {
    /**
     * Called once per fragment, from onAttach.
     */
    void injectPrivateKeyFragment(PrivateKeyFragment privateKeyFragment);
}

package settings;

import io.lanrerex.android.presentation.ui.walletConnect.no_connections.WcNoConnectionsDialog;

/**
 * Injects dependencies into a WcNoConnectionsDialog.
 */
public interface SettingsInjector {

    void injectWcNoConnectionsDialog(WcNoConnectionsDialog wcNoConnectionsDialog);
}

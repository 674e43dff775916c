/*
 * Member-injection entry point that BaseWcConnectionsListFragment reaches by casting its generated
 * component.
 */
package app.walletconnect.list;

import io.lanrerex.android.presentation.ui.walletConnect.connections_list.WcConnectionsListFragment;

public interface WcConnectionsListInjector {
    void inject(WcConnectionsListFragment fragment);
}

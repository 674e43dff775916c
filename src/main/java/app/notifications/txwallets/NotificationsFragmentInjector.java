/*
 * Injection entry point a component implements to supply a NotificationsTxWalletsFragment's
 * dependencies.
 */
package app.notifications.txwallets;

import io.lanrerex.android.presentation.ui.settings.notifications.tx_wallets.NotificationsTxWalletsFragment;

public interface NotificationsFragmentInjector {
    void injectNotificationsFragment(NotificationsTxWalletsFragment notificationsFragment);
}

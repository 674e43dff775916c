package app.notifications;

import io.lanrerex.android.presentation.ui.settings.notifications.NotificationsSettingsFragment;

/**
 * The fragment component implements this; HiltNotificationsSettingsFragment casts to it to inject.
 */
public interface NotificationsSettingsFragmentInjector {
    void injectNotificationsSettingsFragment(NotificationsSettingsFragment notificationsSettingsFragment);
}

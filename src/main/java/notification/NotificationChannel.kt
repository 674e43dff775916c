package notification

import android.app.NotificationManager
import android.content.Context
import io.lanrerex.android.R

/**
 * The app's notification channels: WalletConnect requests (DEFAULT), transactions and plain
 * messages.
 */
enum class NotificationChannel(val importance: Int, val isVibrationEnabled: Boolean) {
    DEFAULT(NotificationManager.IMPORTANCE_HIGH, true),
    TX(NotificationManager.IMPORTANCE_HIGH, true),
    PLAIN(NotificationManager.IMPORTANCE_DEFAULT, false);

    companion object {
        fun getChannelName(context: Context, channel: NotificationChannel): String =
            context.getString(
                when (channel) {
                    DEFAULT -> R.string.text_notifications
                    TX -> R.string.title_notifications_tx_messages
                    PLAIN -> R.string.title_notifications_plain_messages
                }
            )
    }
}

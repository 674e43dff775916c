/*
 * Immutable description of one notification: message texts plus id, channel, group, deeplink,
 * analytics labels and style flags. Priority defaults to PRIORITY_DEFAULT; contentIntent and
 * progress default to null.
 */
package notification

import android.content.Intent
import androidx.core.app.NotificationCompat

data class NotificationUiModel(
    val messageData: MessageData,
    val notificationId: Int,
    val channel: NotificationChannel,
    val priority: Int = NotificationCompat.PRIORITY_DEFAULT,
    val contentIntent: Intent? = null,
    val progress: Int? = null,
    val groupId: String?,
    val analyticsPushType: String?,
    val analyticsPushTxType: String?,
    val deeplink: String?,
    val isBigPictureStyle: Boolean,
    val isBackgroundOnly: Boolean,
) {

    /**
     * Title and text default to an empty string; the other fields default to null.
     */
    data class MessageData(
        val title: String? = "",
        val text: String? = "",
        val additionalText: String? = null,
        val image: String? = null,
        val subscribedAddress: String? = null,
        val summaryText: String? = null
    )
}

/*
 * A settings row with a text, a button label and an optional notification channel. Equality and
 * hashing cover all three fields.
 */
package settings

import notification.NotificationChannel

class NotificationDisabledSettingsItem(
    override val text: String,
    override val buttonText: String,
    val notificationAppChannel: NotificationChannel?,
) : SettingItem(text, buttonText) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationDisabledSettingsItem) return false
        if (text != other.text) return false
        if (buttonText != other.buttonText) return false
        // A null channel equals only another null channel.
        if (notificationAppChannel != other.notificationAppChannel) return false
        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + buttonText.hashCode()
        // A null channel adds 0, so two items that differ only by a null channel against a channel
        // whose hash is 0 share a hash but are not equal.
        result = 31 * result + (notificationAppChannel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SettingsNotificationDisabledItem(text=$text, buttonText=$buttonText, notificationAppChannel=$notificationAppChannel)"
    }
}

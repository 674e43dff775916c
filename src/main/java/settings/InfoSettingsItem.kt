/*
 * A settings row holding only text. Two items are equal, and hash alike, exactly when their texts
 * are equal.
 */
package settings

class InfoSettingsItem(val text: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InfoSettingsItem) return false
        return text == other.text
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return "SettingsInfoItem(text=$text)"
    }
}

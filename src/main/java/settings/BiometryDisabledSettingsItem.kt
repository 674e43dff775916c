/*
 * A settings row with a text and a button label, compared and hashed by value on just those two
 * fields.
 */
package settings

class BiometryDisabledSettingsItem(
    override val text: String,
    override val buttonText: String,
): SettingItem(text, buttonText) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BiometryDisabledSettingsItem) return false
        if (text != other.text) return false
        if (buttonText != other.buttonText) return false
        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + buttonText.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed name differs from the class name, so log output will not show
        // BiometryDisabledSettingsItem.
        return "SettingsBiometryDisabledItem(text=$text, buttonText=$buttonText)"
    }
}

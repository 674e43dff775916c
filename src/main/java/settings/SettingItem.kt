package settings

/**
 * A settings row with a text and a button (a hint that leads to the system's settings and the
 * like); the subclasses say which hint it is.
 */
abstract class SettingItem(
    open val text: String,
    open val buttonText: String,
)

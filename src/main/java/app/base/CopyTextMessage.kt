/*
 * Carries a message's text; vibration is on by default.
 */
package app.base

data class CopyTextMessage(
    val text: String,
    val withVibration: Boolean = true,
)

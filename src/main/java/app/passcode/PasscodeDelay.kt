package app.passcode

import android.content.res.Resources
import io.lanrerex.android.R

/**
 * How long the app stays unlocked after it was left: the choices of the security settings.
 */
enum class PasscodeDelay(val seconds: Int) {
    NO_DELAY(0),
    SEC_10(10),
    SEC_30(30),
    MIN_1(60),
    MIN_5(300);

    fun label(resources: Resources): String = when {
        seconds == 0 -> resources.getString(R.string.passcode_delay_immediately)
        seconds < 60 -> resources.getQuantityString(R.plurals.seconds, seconds, seconds.toString())
        else -> resources.getQuantityString(R.plurals.minutes, seconds / 60, seconds / 60)
    }
}

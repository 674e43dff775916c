package ui

import android.view.View
import androidx.annotation.DrawableRes

/**
 * Gives a button the look of its state: [backgroundRes] is the background its screen picked for it
 * (enabled or disabled).
 */
object ViewEnabledHelper {
    fun applyStyle(view: View, @DrawableRes backgroundRes: Int) {
        view.setBackgroundResource(backgroundRes)
    }
}

package app.common.ext

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar

/**
 * Shows [text] in a snackbar over the activity's content, with [iconRes] before the text when
 * given.
 */
fun Activity.showSnackbarWithDefaults(text: String, iconRes: Int? = null) {
    val snackbar = Snackbar.make(requireViewById<View>(android.R.id.content), text, Snackbar.LENGTH_LONG)
    if (iconRes != null) {
        snackbar.view.requireViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
    }
    snackbar.show()
}

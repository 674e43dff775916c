package popup

import android.widget.PopupWindow

/**
 * A message for the screen to show: a snackbar, a popup, a dialog or a tooltip; buttons of such
 * messages are [ButtonAction]s.
 */
interface ButtonActions {

    /**
     * A button with its text; the click gets the window the button sits in.
     */
    class ButtonAction(
        val text: String,
        val onClick: ((PopupWindow) -> Unit)?,
    )
}

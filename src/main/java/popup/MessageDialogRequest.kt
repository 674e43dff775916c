/*
 * Request read by showAnchoredPopup: anchor view, message, optional title and three optional
 * buttons, each hidden there when null.
 */
package popup

import android.view.View

class MessageDialogRequest(
    val anchor: View,
    val message: CharSequence,
    val title: String? = null,
    val positiveButton: ButtonActions.ButtonAction? = null,
    val neutralButton: ButtonActions.ButtonAction? = null,
    val negativeButton: ButtonActions.ButtonAction? = null,
) : ButtonActions

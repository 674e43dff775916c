/*
 * Callable on a popup window that ignores the window and asks the view model to show its
 * verification popup.
 */
package tokendetails2

import android.widget.PopupWindow

class SafetyPopupListener(
    private val viewModel: TokenDetailsViewModel
) : (PopupWindow) -> Unit {
    override fun invoke(window: PopupWindow) {
        viewModel.showVerificationPopup()
    }
}

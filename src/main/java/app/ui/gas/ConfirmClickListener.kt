/*
 * Handles clicks chosen by kind. Kind 0 passes the wallet card to WalletCardView's card-address
 * action, and any other kind confirms hiding all stories and then closes the dialog.
 */
package app.ui.gas

import android.view.View
import androidx.core.os.bundleOf
import io.lanrerex.android.design.customViews.WalletCardView
import io.lanrerex.android.presentation.ui.stories.HideAllStoriesAfterReadDialog

class ConfirmClickListener(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> WalletCardView.notifyCardAddressAction(target as WalletCardView)
            else -> {
                with(target as HideAllStoriesAfterReadDialog) {
                    // Hides all stories through the repository, posts false under the dialog's
                    // result key, and then navigates back, in that order.
                    viewModel.value.peltedorRepository.hideAllStories()
                    viewModel.value.sendResult(
                        "hide_all_stories_dialog_result",
                        bundleOf("hide_all_stories_dialog_result_key" to false)
                    )
                    viewModel.value.navigateBack()
                }
            }
        }
    }
}

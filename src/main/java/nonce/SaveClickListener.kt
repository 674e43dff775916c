/*
 * Click handler chosen by clickReturn. With 0, an EditNonceFragment hides the keyboard and shows
 * an info message anchored to the clicked view, with a "read more" text button backed by
 * ReadMoreAction. Any other value makes a WcStatusFragment navigate to the notifications screen. A
 * fragment of the wrong type throws ClassCastException.
 */
package nonce

import android.view.View
import app.common.ext.hideKeyboard
import app.navigation.args.NavigationRequest
import popup.ButtonActions
import popup.MessageDialogRequest
import io.lanrerex.android.R
import io.lanrerex.android.presentation.ui.confirm.nonce.EditNonceFragment
import io.lanrerex.android.presentation.ui.walletConnect.status.WcStatusFragment
import androidx.fragment.app.Fragment

class SaveClickListener(
    private val fragment: Fragment,
    private val clickReturn: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (clickReturn) {
            0 -> {
                val viewModel = (fragment as EditNonceFragment).viewModel
                // The keyboard is hidden first, so it does not stay over the message dialog.
                v.hideKeyboard()
                val context = viewModel.context
                val info = context.getString(R.string.text_edit_nonce_info)
                val readMore = context.getString(R.string.text_edit_nonce_read_more)
                val readMoreAction = ButtonActions.TextAction(readMore, ReadMoreAction(viewModel))
                viewModel.showMessage(MessageDialogRequest(v, info, null, readMoreAction))
            }
            else -> {
                val viewModel = (fragment as WcStatusFragment).viewModel
                viewModel.navigate(NavigationRequest(R.id.toNotificationsScreen))
            }
        }
    }
}

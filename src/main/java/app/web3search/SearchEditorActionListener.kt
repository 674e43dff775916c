/*
 * Handles the keyboard's Done and Go actions in the Web3 search field. It turns the typed text
 * into a URL and shows an error popup when that URL is invalid. Otherwise it opens the URL in the
 * browser or sends the user to the add-wallet flow. It hides the keyboard in both cases.
 */
package app.web3search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.common.ext.formatWithPattern
import app.common.ext.isHttpUrl
import app.common.ext.isValidUrl
import app.navigation3.ToAddWalletOptions
import io.lanrerex.android.R
import io.lanrerex.android.design.customViews.TextInputView
import io.lanrerex.android.presentation.ui.web3.search.Web3SearchFragment
import popup.PopupMessageConfig

class SearchEditorActionListener(
    private val fragment: Web3SearchFragment,
    private val editText: TextInputView,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Other actions return false at once, so the keyboard stays open.
        if (actionId != EditorInfo.IME_ACTION_DONE &&
            actionId != EditorInfo.IME_ACTION_GO
        ) {
            return false
        }

        val viewModel = fragment.viewModel
        var url = editText.text.toString()
            .let { if (it.isHttpUrl()) it else it.formatWithPattern("https://%s") }
        if (!url.isValidUrl) {
            val message = viewModel.application.getString(R.string.text_web3_bookmark_edit_incorrect_url_message)
            viewModel.postMessage(PopupMessageConfig(message))
        } else {
            viewModel.launchJob {
                // Without any wallet the user is sent to add one first
                val direction = if (viewModel.walletsRepository.getWalletsCount() == 0) {
                    ToAddWalletOptions(true)
                } else {
                    toBrowser(url)
                }
                viewModel.navigate(direction)
            }
        }
        editText.hideKeyboard()
        // Returns false even after handling, so the action is not reported as consumed.
        return false
    }
}

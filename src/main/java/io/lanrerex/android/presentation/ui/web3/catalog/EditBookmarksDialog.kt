/*
 * Shows a dialog that edits a bookmark's name and URL and previews the page in a WebView. Each
 * text edit is copied into the view model's mutable UI state. The observed state writes text back
 * to the inputs, sets the URL error and the save button, and loads a valid URL into the WebView.
 * The WebView client fills in the view model's title from the loaded page and clears it when the
 * main page fails. Save and delete hand off to the view model.
 */
package io.lanrerex.android.presentation.ui.web3.catalog

import androidx.core.view.WindowInsetsCompat
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import io.lanrerex.android.databinding.DialogEditBookmarkBinding
import io.lanrerex.android.R
import app.common.ext.isValidUrl
import androidx.core.view.ViewCompat
import androidx.core.widget.doOnTextChanged
import app.web3.bookmark.EditBookmarksDialogViewModel
import app.web3.bookmark.HiltEditBookmarksDialog

class EditBookmarksDialog : HiltEditBookmarksDialog<DialogEditBookmarkBinding, EditBookmarksDialogViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogEditBookmarkBinding =
        DialogEditBookmarkBinding::inflate

    val viewModel: EditBookmarksDialogViewModel by viewModels()
    val isFullHeight: Boolean = true
    val isDismissible: Boolean = true

    override fun createViewModel() = viewModel

    /**
     * Reset in onPageStarted and set by a main-frame error. It stops onPageFinished, which still
     * fires after a failure, from storing an error page's title.
     */
    private var pageLoadFailed = false

    fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // 8 is the IME insets type: the delete button is hidden while the keyboard is shown
        val imeInsets = insets.getInsets(8)
        binding.deleteButton.isVisible = imeInsets.bottom == 0
        return insets
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view, ::onApplyWindowInsets)

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, s: String?) {
                super.onPageFinished(view, s)
                // For the order start, error, finish, the flag is true at this point, so the empty
                // title from onReceivedError is kept.
                if (!pageLoadFailed) {
                    viewModel.title = view.title ?: s.orEmpty()
                }
            }

            override fun onPageStarted(view: WebView?, s: String?, b: Bitmap?) {
                super.onPageStarted(view, s, b)
                pageLoadFailed = false
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                // Failures of subresources such as images or scripts leave the page's title in
                // place.
                if (!request.isForMainFrame) return
                pageLoadFailed = true
                viewModel.title = ""
            }
        }

        binding.deleteButton.setOnClickListener {
            // The delete action is posted to the main looper with a 16 ms delay, not run inside
            // the click callback.
            Handler(Looper.getMainLooper()).postDelayed({ viewModel.onDeleteClicked() }, 16)
        }
        binding.saveButton.setOnClickListener { viewModel.onSaveClicked() }

        binding.nameInput.doOnTextChanged { text, _, _, _ ->
            viewModel.mutableUiState.value =  viewModel.mutableUiState.value.copy(nameInput = text?.toString())
        }

        binding.urlInput.doOnTextChanged { text, _, _, _ ->
            val url = text?.toString().orEmpty()
            // Validity is computed here on every keystroke, so the state never holds a URL without
            // its matching isBookmarkUrlValid.
            viewModel.mutableUiState.value =
                viewModel.mutableUiState.value.copy(urlInput = url, isBookmarkUrlValid = url.isValidUrl)
        }

        // Each state update writes the text back into an input only when it differs from what the
        // input already shows.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            if (binding.nameInput.text?.toString().orEmpty() != state.nameInput.orEmpty()) binding.nameInput.setText(state.nameInput)
            // `setText` fires the text-change listeners above. Writing unconditionally would push
            // the same text back into state on every update.
            if (binding.urlInput.text?.toString().orEmpty() != state.urlInput) binding.urlInput.setText(state.urlInput)

            val isUrlValid = state.isBookmarkUrlValid
            val urlErrorMessage = if (!isUrlValid) {
                requireContext().getString(R.string.text_web3_bookmark_edit_incorrect_url_message)
            } else {
                null
            }
            binding.urlInput.error = urlErrorMessage
            // An invalid URL both shows the error and blocks saving.
            binding.saveButton.isEnabled = isUrlValid

            if (binding.webView.url?.removeSuffix("/") != state.urlInput.removeSuffix("/") && isUrlValid) {
                binding.webView.loadUrl(state.urlInput)
            }
        }
    }
}

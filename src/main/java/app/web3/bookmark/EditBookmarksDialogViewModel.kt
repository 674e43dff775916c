/*
 * Loads one bookmark by the url given in saved state and shows it as editable state. Edits or a
 * delete request go back as a result under the given request key. Loading runs once in init: a
 * missing bookmark closes the dialog, while a blank or invalid url is only reported. Both actions
 * send their result first and then navigate back.
 */
package app.web3.bookmark

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import app.common.ext.isValidUrl
import app.settings6.Web3BookmarkRepository
import app.util4.CrashReporter
import io.lanrerex.android.analytics.AnalyticsTracker
import kotlinx.coroutines.flow.MutableStateFlow

class EditBookmarksDialogViewModel(
    private val bookmarksRepository: Web3BookmarkRepository,
    private val analytics: AnalyticsTracker,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Set only once the bookmark has loaded, so a save before that reads it uninitialized and
     * throws.
     */
    lateinit var title : String
    /**
     * Must be present in saved state, or construction throws.
     */
    val requestKey = savedStateHandle.get<String>("requestKey")!!
    /**
     * Placeholder until the load finishes, starting with empty fields and marked invalid.
     */
    val mutableUiState = MutableStateFlow(
        EditBookmarkUiState(
            originalUrl = "",
            nameInput = "",
            urlInput = "",
            isBookmarkUrlValid = false
        )
    )
    val uiState = mutableUiState.asLiveData()

    init {
        val url = savedStateHandle.get<String>("url").orEmpty()

        if (url.isBlank()) {
            CrashReporter.logException(AssertionError("Url must be not empty to edit!"))
        }

        launchJob {
            val bookmark = bookmarksRepository.loadAccount(url)
            if (bookmark == null) {
                navigateBack()
                return@launchJob
            }
            val bookmarkUrl = bookmark.url
            val isBookmarkUrlValid = bookmarkUrl.isValidUrl
            // An invalid stored url is reported but still loaded, with the validity flag left
            // false for the form.
            if (!isBookmarkUrlValid) {
                val message = "Somehow, invalid url get to the repo! $bookmarkUrl"
                CrashReporter.logException(AssertionError(message))
            }
            title  = bookmark.title
            mutableUiState.value = EditBookmarkUiState(
                originalUrl = bookmarkUrl,
                nameInput = bookmark.title,
                urlInput = bookmarkUrl,
                isBookmarkUrlValid = isBookmarkUrlValid
            )
        }
    }

    /**
     * Hands the edited name and url back to the screen that opened the editor, keyed by the url the
     * bookmark had; a blank name falls back to the page's title.
     */
    fun onSaveClicked() {
        val state = mutableUiState.value
        val name = state.nameInput?.takeIf { it.isNotBlank() } ?: title
        sendResult(requestKey, bundleOf(
            "kak bilo iznanachalno" to state.originalUrl,
            "pomenyal chota v titule" to name,
            "pomenyal chota po suti" to state.urlInput,
        ))
        navigateBack()
    }

    /** Asks the opening screen to remove the bookmark. */
    fun onDeleteClicked() {
        sendResult(requestKey, bundleOf(
            "kak bilo iznanachalno" to mutableUiState.value.originalUrl,
            "pryamo_v_kokoro =(" to true,
        ))
        navigateBack()
    }
}

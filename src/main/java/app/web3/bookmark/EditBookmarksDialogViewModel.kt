package app.web3.bookmark

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import app.common.ext.isValidUrl
import app.settings6.UserSettingsStore
import app.util4.CrashReporter
import io.lanrerex.android.analytics.AnalyticsTracker
import kotlinx.coroutines.flow.MutableStateFlow

class EditBookmarksDialogViewModel(
    private val bookmarksRepository: UserSettingsStore,
    private val analytics: AnalyticsTracker,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    private lateinit var title : String
    val requestKey = EditBookmarksDialog.fromArguments(savedStateHandle).requestKey
    /**
     * Empty placeholder state until the stored bookmark loads. isBookmarkUrlValid stays false
     * until then.
     */
    private val mutableUiState = MutableStateFlow(
        EditBookmarkUiState(
            originalUrl = "",
            nameInput = "",
            urlInput = "",
            isBookmarkUrlValid = false
        )
    )
    val uiState = mutableUiState.asLiveData()

    init {
        val url = EditBookmarksDialog.fromArguments(savedStateHandle).url

        // A blank url is only reported, not stopped. Loading still runs and goes back if nothing
        // is found.
        if (url.isBlank()) {
            CrashReporter.logException(AssertionError("Url must be not empty to edit!"))
        }

        launchJob {
            val bookmark = bookmarksRepository.loadAccount(url)
            // With no stored entry for this url there is nothing to edit, so the dialog closes.
            if (bookmark == null) {
                navigateBack()
                return@launchJob
            }
            val bookmarkUrl = bookmark.url
            val isBookmarkUrlValid = bookmarkUrl.isValidUrl()
            // An invalid stored url is still shown so the user can correct it. isBookmarkUrlValid
            // reflects that.
            if (!isBookmarkUrlValid) {
                val message = "Somehow, invalid url get to the repo! $bookmarkUrl"
                CrashReporter.logException(AssertionError(message))
            }
            // title must be set here before any read, because reading the lateinit field earlier
            // throws.
            title  = bookmark.title
            mutableUiState.value = EditBookmarkUiState(
                originalUrl = bookmarkUrl,
                nameInput = bookmark.title,
                urlInput = bookmarkUrl,
                isBookmarkUrlValid = isBookmarkUrlValid
            )
        }
    }
}

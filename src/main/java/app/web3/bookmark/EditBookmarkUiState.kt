/*
 * Snapshot of the bookmark editor: stored url, edited inputs and url validity.
 */
package app.web3.bookmark

data class EditBookmarkUiState(
    val originalUrl: String,
    val nameInput: String?,
    val urlInput: String,
    val isBookmarkUrlValid: Boolean
)

package history2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel

class OrderViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Null when the saved state has no "chainId" entry.
     */
    private val chainId: Int? =
        savedStateHandle["chainId"]

    /**
     * Null when the saved state has no "orderHash" entry.
     */
    private val orderHash: String? =
        savedStateHandle["orderHash"]

    /**
     * Hands the order on as the "cancel" result (chainId, orderHash), which the history screens
     * confirm, and closes the dialog.
     */
    fun onCancelClicked() {
        sendResult("cancel", Bundle().apply {
            putInt("chainId", chainId ?: 0)
            putString("orderHash", orderHash)
        })
        navigateBack()
    }

    fun onCloseClicked() = navigateBack()
}

package history2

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
}

package alronix

import android.os.Bundle
import app.util4.SingleLiveEvent
import io.lanrerex.android.feature.picker.tokens.PickerState
import kotlinx.coroutines.flow.StateFlow
import ui.cells.TokenCell

/**
 * One picker's behaviour behind the token picker screen (the send delegate's members): its state
 * and search text as flows, one-shot clear events, the tab and search input, and the check run
 * before a picked token is returned.
 */
interface PickerDelegate {
    val searchState: StateFlow<String>

    val pickerStateFlow: StateFlow<PickerState>

    val navigationEvents: SingleLiveEvent<Unit>?

    fun onRequestResult(requestKey: String, result: Bundle)

    fun setSearchQuery(query: String)

    fun selectTab(position: Int)

    fun navigateToTokenSelection()

    suspend fun runAction(item: TokenCell, action: () -> Unit)

    suspend fun initialize()
}

/*
 * Turns typed search text into bookmark suggestions and navigates back on cancel.
 */
package app.web3search

import android.app.Application
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import app.settings6.Web3BookmarkRepository
import wallets.WalletsRepository
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class Web3SearchViewModel(
    val application: Application,
    private val bookmarkRepository: Web3BookmarkRepository,
    val walletsRepository: WalletsRepository,
    private val analytics: AnalyticsTracker
) : BaseViewModel() {

    /**
     * Holds the current query. Its initial empty string also reaches the pipeline after the
     * debounce.
     */
    val queryFlow = MutableStateFlow("")

    val suggestions = queryFlow
        .debounce(300)
        .distinctUntilChanged()
        .map { query ->
            // The bookmarks section's title row has no cell in the build yet (ui.cells Section):
            // the matching bookmarks are listed alone.
            bookmarkRepository.setEnabled(query)
        }
        .flowOn(Dispatchers.IO)
        .asLiveData()

    fun onCancelClicked() = navigateBack()
}

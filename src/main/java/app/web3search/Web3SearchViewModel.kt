package app.web3search

import android.app.Application
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import app.settings6.UserSettingsStore
import wallets.WalletsRepository
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import ui.cells.Section

class Web3SearchViewModel(
    val application: Application,
    private val bookmarkRepository: UserSettingsStore,
    val walletsRepository: WalletsRepository,
    private val analytics: AnalyticsTracker
) : BaseViewModel() {

    private val queryFlow = MutableStateFlow("")

    /**
     * Queries are debounced 300 ms and repeats dropped, so fast typing triggers one lookup.
     */
    val suggestions = queryFlow
        .debounce(300)
        .distinctUntilChanged()
        .map { query ->
            val list = bookmarkRepository.setEnabled(query)
            // An empty result yields no header, so the section title appears only above real
            // bookmarks.
            if (list.isEmpty()) {
                emptyList()
            } else {
                arrayListOf<Any>().apply {
                    add(Section(application.getString(R.string.web3_section_bookmarks)))
                    addAll(list)
                }
            }
        }
        .flowOn(Dispatchers.IO)
        .asLiveData()
}

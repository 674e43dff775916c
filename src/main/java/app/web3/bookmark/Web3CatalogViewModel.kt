/*
 * Backs the web3 catalog screen by building one mixed list of news sections and saved bookmarks
 * and publishing it through items. Taps, long-press menu choices and fragment results become
 * repository calls and navigation. Every bookmark change ends in reload, which rebuilds the whole
 * list from the repositories. At creation the model may jump straight to the browser for a passed
 * uri, and it watches the current wallet so that a restricted wallet leaves the screen.
 */
package app.web3.bookmark

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.common.ext.copyAndShowToast
import app.common.ext.formatWithPattern
import app.common.ext.isHttpUrl
import app.common.ext.vibrateBriefly
import app.data.NewsRepository
import app.diff.FetchMode
import app.settings3.AppSettingsRepository
import app.news.catalog.NewsMapper
import app.news.catalog.NewsUiModel
import app.news.catalog.NewsUiSectionModel
import app.web3.section.SectionItem
import app.settings6.Web3BookmarkRepository
import app.util4.CrashReporter
import app.navigation3.Directions
import app.util4.IntentUtils
import wallets.WalletsRepository
import balance.state.FeatureBlockedRepository
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.listing.ImageTitleItem

class Web3CatalogViewModel(
    private val application: Application,
    savedStateHandle: SavedStateHandle,
    appSettingsRepository: AppSettingsRepository,
    private val bookmarkRepo: Web3BookmarkRepository,
    private val newsRepository: NewsRepository,
    private val walletsRepository: WalletsRepository,
    val newsMapper: NewsMapper,
    private val analytics: AnalyticsTracker,
    private val featureBlockedRepository: FeatureBlockedRepository,
) : BaseViewModel(), Web3CatalogListener {

    /**
     * Holds the running reload so that a newer reload can cancel it and stale lists never
     * overwrite fresh ones.
     */
    private var reloadJob: Job? = null

    /**
     * Holds a mix of SectionItem headers, NewsUiSectionModel blocks and bookmark entries, so
     * observers must switch on type.
     */
    private val mutableItems = MutableLiveData<List<Any>>(emptyList())
    val items: LiveData<List<Any>> = mutableItems

    init {
        // when a uri was passed in, navigate to the browser right away
        val uri = savedStateHandle.get<String>("uri")
        // A null or empty uri skips the jump; fullscreen defaults to false, and navigation and
        // bookmark default to true.
        if (uri?.isNotEmpty() == true) {
            val fullscreen = savedStateHandle.get<Boolean>("fullscreen") ?: false
            val withNavigation = savedStateHandle.get<Boolean>("withNavigation") ?: true
            val withBookmark = savedStateHandle.get<Boolean>("withBookmark") ?: true
            navigate(Web3CatalogFragmentDirections.toBrowser(uri, fullscreen, withNavigation, withBookmark))
        }
        // flatMapLatest drops the previous wallet's flow whenever the address changes, and a null
        // address maps to a null wallet, which never redirects.
        appSettingsRepository.currentWalletAddressFlow
            .flatMapLatest { address -> address?.let(walletsRepository::getWalletFlowByAddress) ?: flowOf(null) }
            .onEach { wallet ->
                // A restricted wallet may not use the dapp catalog: the user is sent back to the
                // wallets.
                if (wallet?.isRestricted == true) navigate(Directions.toWalletsDefault())
            }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
    }

    /**
     * The list is rebuilt here too, so it reflects the repositories whenever this hook runs.
     */
    override fun onPreDestroy() {
        reload()
    }

    fun reload() {
        reloadJob?.cancel()
        reloadJob = launchJob {
            // The cached news is emitted first for a fast screen. The news API is tried only when
            // the cache gave no sections: an empty cache gives two emissions and a filled cache
            // gives one.
            flow {
                val bookmarks = loadBookmarkItems()
                val newsSections = loadNewsSections(FetchMode.ONLY_CACHE)
                // News sections always come before the bookmark block.
                emit(newsSections + bookmarks)
                if (newsSections.isEmpty()) {
                    // nothing cached yet: load the news sections from cache or api
                    emit(loadNewsSections(FetchMode.CACHE_OR_API) + bookmarks)
                }
            }.onEach { mutableItems.postValue(it) }.collect()
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "request_key_from_catalog" -> {
                // Without the original id the result is ignored. The boolean flag then chooses
                // between loadSettings on the old id and saving under the new id.
                val oldId = result.getString("kak bilo iznanachalno") ?: return
                if (result.getBoolean("pryamo_v_kokoro =(")) {
                    launchJob { bookmarkRepo.loadSettings(oldId); reload() }
                } else {
                    val newName = result.getString("pomenyal chota v titule", "")
                    val newId = result.getString("pomenyal chota po suti")
                    launchJob {
                        // A missing new id keeps the old one, and a missing name becomes an empty
                        // string.
                        bookmarkRepo.saveAccount(newId ?: oldId, newName, oldId)
                        reload()
                    }
                }
            }
        }
    }


    override fun onItemPinned(item: ImageTitleItem) {
        application.vibrateBriefly()
        // The list reloads only after the repository call finishes.
        launchJob { bookmarkRepo.loadSettings(item.url); reload() }
    }

    override fun onItemHidden(item: ImageTitleItem) {
        application.run {
            // Copies the item's url to the clipboard and shows a toast.
            copyAndShowToast(item.url, getString(R.string.text_web3_bookmark_copied_message), null)
        }
    }

    override fun onItemShared(item: ImageTitleItem) {
        application.vibrateBriefly()
        val event = AnalyticsEvent.ShareBookmark(true)
        analytics.track(event)
        // Records the share event, then opens the bookmark editor for this url.
        navigate(Web3CatalogFragmentDirections.toEditBookmarks(item.url))
    }

    override fun onItemTapped(item: ImageTitleItem) {
        // With no active wallet the user is first sent to add one.
        if (walletsRepository.getActiveWalletsCount() == 0) {
            navigate(Web3CatalogFragmentDirections.toAddWalletOptions(true))
        } else {
            navigate(
                Web3CatalogFragmentDirections.toBrowser(
                    uri = item.url,
                    fullscreen = false,
                    withNavigation = item.url != "racing-game.example",
                    withBookmark = true,
                )
            )
        }
    }

    override fun onBookmarkToggled(item: ImageTitleItem) {
        application.vibrateBriefly()
        val url = item.url.let { if (it.isHttpUrl()) it else it.formatWithPattern("https://%s") }
        IntentUtils.shareText(application, url)
    }

    private suspend fun loadBookmarkItems(): List<Any> {
        try {
            // A non-empty result gives a "bookmarks" header followed by every bookmark. Empty
            // input or any exception gives an empty list, and the exception is logged.
            val bookmarks = bookmarkRepo.listAccounts()
            if (bookmarks.isNotEmpty()) {
                val newBookmarkList = mutableListOf<Any>(
                    SectionItem(
                        title = application.getString(R.string.web3_section_bookmarks),
                        id = "bookmarks",
                        action = SectionItem.SectionAction.EMPTY
                    )
                )

                newBookmarkList.addAll(bookmarks)

                return newBookmarkList
            }
        } catch (e: Exception) {
            CrashReporter.logThrowable(null, e)
        }
        return emptyList()
    }

    private fun loadNewsSections(fetchMode: FetchMode): List<Any> = try {
        // News is skipped entirely unless featureBlockedRepository reports empty.
        val newsSections = if (!featureBlockedRepository.isEmpty()) emptyList()
        else newsRepository.getNewsList(fetchMode)
        if (newsSections.isNotEmpty()) {
            val newBookmarkList = mutableListOf<Any>()
            // Each category adds a header followed by its news block, so two categories give four
            // entries.
            newsSections.forEach {
                //        section header
                val baseSection = SectionItem(
                    title = it.category.title,
                    id = it.category.id,
                    action = SectionItem.SectionAction.SEE_ALL,
                    imageUrl = it.category.logo,
                )
                val newsItems =
                    it.news.asSequence().mapNotNull(NewsDetailsMapper(this, it)).toList()
                val newsUiSection = NewsUiSectionModel(
                    news = newsItems
                )

                newBookmarkList.addAll(listOf(baseSection, newsUiSection))
            }

            newBookmarkList
        } else {
            listOf()
        }
    } catch (e: Exception) {
        CrashReporter.logThrowable(null, e); emptyList()
    }

    /** Opens the whole news section behind a "see all" header. */
    fun onSeeAllClicked(item: SectionItem) {
        navigate(Web3CatalogFragmentDirections.toNews(item.id))
    }

    /** Opens a news story in the browser. */
    fun onNewsClicked(news: NewsUiModel) {
        // The positional arguments mean not fullscreen, with navigation and with bookmark.
        navigate(Web3CatalogFragmentDirections.toBrowser(news.value, false, true, true))
    }

    /** Opens the dApps search: bookmarks matching the typed text, or the typed address in the browser. */
    fun onSearchClicked() {
        navigate(androidx.navigation.ActionOnlyNavDirections(R.id.toWeb3Search))
    }
}

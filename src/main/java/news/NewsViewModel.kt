/*
 * On creation, the view model reads the required "news_section" argument and loads that section
 * from NewsRepository in a job. It posts the section title, logo and mapped items as a NewsGroup.
 * If the section is missing or has no news, it logs an error, shows a generic error popup and
 * navigates back. Clicking a story opens it in the browser.
 */
package news

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.data.NewsRepository
import app.news.catalog.NewsMapper
import app.news.catalog.NewsUiModel
import app.web3.bookmark.Web3CatalogFragmentDirections
import app.util4.CrashReporter
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsTracker
import popup.PopupMessageConfig
import androidx.lifecycle.MutableLiveData

class NewsViewModel(
    private val application: Application,
    savedStateHandle: SavedStateHandle,
    private val newsRepository: NewsRepository,
    private val newsMapper: NewsMapper,
    private val analytics: AnalyticsTracker
) : BaseViewModel() {

    val newsState = MutableLiveData<NewsGroup>()
    /**
     * This is the same LiveData instance as newsState, not a copy.
     */
    val news: MutableLiveData<NewsGroup> = newsState

    init {
        // The contains check tells a missing key apart from a key stored with a null value; each
        // case throws its own message.
        if (!savedStateHandle.contains("news_section")) {
            throw IllegalArgumentException("Required argument \"news_section\" is missing and does not have an android:defaultValue")
        }
        val newsSection = savedStateHandle.get<String>("news_section")
            ?: throw IllegalArgumentException("Argument \"news_section\" is marked as non-null but was passed a null value")
        launchJob {
            val details = newsRepository.getNewsById(newsSection)
            if (details == null || details.news.isEmpty()) {
                CrashReporter.logError("News list is empty")
                postMessage(PopupMessageConfig(application.getString(R.string.text_common_error_message)))
                navigateBack()
            } else {
                // postValue can be called from a background thread and delivers the value on the
                // main thread.
                newsState.postValue(
                    NewsGroup(
                        details.category.title,
                        details.category.logo,
                        details.news.mapNotNull { item ->
                            newsMapper.mapItem(details, item, true)
                        }
                    )
                )
            }
        }
    }

    /** Opens a story of the section in the browser. */
    fun onNewsClicked(news: NewsUiModel) {
        navigate(Web3CatalogFragmentDirections.toBrowser(news.value, false, true, true))
    }

    /**
     * The screen reacts to its network state by leaving, and returns true.
     */
    override fun hasNetworkState(): Boolean {
        navigateBack()
        return true
    }
}

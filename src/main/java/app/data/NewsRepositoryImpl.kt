/*
 * Serves news categories with their items from a local DAO cache or the remote API, depending on
 * FetchMode. Results fetched from the API are written back into the cache. Both methods lock on
 * the instance, so cache reads and fetches do not interleave.
 */
package app.data

import app.diff.FetchMode
import app.settings3.AppSettingsRepository
import io.lanrerex.android.data.database.model.news.NewsCategoryEntity
import io.lanrerex.android.data.database.model.news.NewsItemEntity
import io.lanrerex.android.data.database.model.news.NewsWithDetails
import data.dao.NewsDao
import kotlinx.coroutines.runBlocking
import remote.api.NewsApi

class NewsRepositoryImpl(
    private val newsApi: NewsApi,
    private val newsCache: NewsDao,
    private val appSettingsRepository: AppSettingsRepository,
) : NewsRepository {

    @Synchronized
    override fun getNewsById(categoryId: String): NewsWithDetails? {
        return newsCache.findNewsWithDetails(categoryId)
            ?: getNewsList(FetchMode.ONLY_API).firstOrNull {
                it.category.id == categoryId
            }
    }

    @Synchronized
    override fun getNewsList(fetchMode: FetchMode): List<NewsWithDetails> {
        if (fetchMode == FetchMode.ONLY_CACHE || fetchMode == FetchMode.CACHE_OR_API) {
            newsCache.getAllNews().let { news ->
                @Suppress("UNCHECKED_CAST")
                if (news.isNotEmpty()) return news as List<NewsWithDetails>
            }
            // An empty cache under ONLY_CACHE yields an empty list, while CACHE_OR_API falls
            // through to the network. Any other mode skips the cache entirely.
            if (fetchMode == FetchMode.ONLY_CACHE) return emptyList()
        }
        val locale = appSettingsRepository.localeLanguage
        // runBlocking holds the calling thread until the API answers. Each item gets its
        // category's id before the list is cached, and an exception from the call propagates
        // before insertNews runs.
        return runBlocking { newsApi.getNews(locale) }.map { categoryWithItems ->
            NewsWithDetails(
                NewsCategoryEntity(
                    id = categoryWithItems.id,
                    type = categoryWithItems.type,
                    title = categoryWithItems.title,
                    logo = categoryWithItems.logo
                ),
                news = categoryWithItems.items.map { newsItem ->
                    newsItem.copy(categoryId = categoryWithItems.id)
                }.toMutableList()
            )
        }.also { newsList -> newsCache.insertNews(ArrayList(newsList)) }
    }

}

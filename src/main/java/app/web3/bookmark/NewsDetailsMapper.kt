/*
 * Adapts the view model's news mapper into a function that turns each news entity into a UI model,
 * always passing the same details and false.
 */
package app.web3.bookmark

import app.news.catalog.NewsUiModel
import io.lanrerex.android.data.database.model.news.NewsItemEntity
import io.lanrerex.android.data.database.model.news.NewsWithDetails

class NewsDetailsMapper(
    private val viewModel : Web3CatalogViewModel,
    private val details: NewsWithDetails,
) : (NewsItemEntity) -> NewsUiModel? {

    override fun invoke(news: NewsItemEntity): NewsUiModel? =
        viewModel.newsMapper.mapItem(details, news, false)
}

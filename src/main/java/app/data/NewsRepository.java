/*
 * News lookup: one item by its id, or a list fetched according to a FetchMode.
 */
package app.data;

import io.lanrerex.android.data.database.model.news.NewsWithDetails;

import java.util.List;

import app.diff.FetchMode;

public interface NewsRepository {
    NewsWithDetails getNewsById(String id);

    List<NewsWithDetails> getNewsList(FetchMode fetchMode);
}

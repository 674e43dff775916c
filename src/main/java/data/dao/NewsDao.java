/*
 * Data access contract for news: list all, find one with details by id, insert a list.
 */
package data.dao;

import io.lanrerex.android.data.database.model.news.NewsWithDetails;

import java.util.ArrayList;

public interface NewsDao {
    ArrayList getAllNews();

    NewsWithDetails findNewsWithDetails(String newsId);

    void insertNews(ArrayList news);
}

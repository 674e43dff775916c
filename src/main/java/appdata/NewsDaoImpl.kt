package appdata

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery
import data.dao.NewsDao
import io.lanrerex.android.data.database.model.news.NewsCategoryEntity
import io.lanrerex.android.data.database.model.news.NewsItemEntity
import io.lanrerex.android.data.database.model.news.NewsWithDetails

/**
 * Room DAO for the news cache: categories (NewsCategory) with their items (NewsItem, by
 * categoryId). Blocking calls, made off the main thread by the news repository.
 */
class NewsDaoImpl(
    private val database: RoomDatabase,
) : NewsDao {

    override fun getAllNews(): ArrayList<NewsWithDetails> =
        readCategories(RoomSQLiteQuery.acquire("SELECT * FROM NewsCategory", 0))

    override fun findNewsWithDetails(newsId: String): NewsWithDetails? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM NewsCategory WHERE id = ?", 1)
        statement.bindString(1, newsId)
        return readCategories(statement).firstOrNull()
    }

    /**
     * Replaces the whole cache with [news] (a list of NewsWithDetails).
     */
    override fun insertNews(news: ArrayList<*>) {
        database.assertNotMainThread()
        val db = database.openHelper.writableDatabase
        database.beginTransaction()
        try {
            db.execSQL("DELETE FROM NewsItem")
            db.execSQL("DELETE FROM NewsCategory")
            val categoryStatement = db.compileStatement(
                "INSERT OR REPLACE INTO `NewsCategory` (`id`,`type`,`title`,`logo`) VALUES (?,?,?,?)"
            )
            val itemStatement = db.compileStatement(
                "INSERT OR REPLACE INTO `NewsItem` (`url`,`title`,`publishAt`,`image`,`categoryId`) VALUES (?,?,?,?,?)"
            )
            news.filterIsInstance<NewsWithDetails>().forEach { details ->
                with(details.category) {
                    categoryStatement.bindString(1, id)
                    categoryStatement.bindString(2, type)
                    categoryStatement.bindString(3, title)
                    categoryStatement.bindString(4, logo)
                }
                categoryStatement.executeInsert()
                details.news.forEach { item ->
                    itemStatement.bindString(1, item.url)
                    itemStatement.bindString(2, item.title)
                    itemStatement.bindString(3, item.publishAt)
                    itemStatement.bindString(4, item.image)
                    val categoryId = item.categoryId ?: details.category.id
                    itemStatement.bindString(5, categoryId)
                    itemStatement.executeInsert()
                }
            }
            categoryStatement.close()
            itemStatement.close()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    private fun readCategories(statement: RoomSQLiteQuery): ArrayList<NewsWithDetails> {
        database.assertNotMainThread()
        val categories = ArrayList<NewsCategoryEntity>()
        val cursor = dbQuery(database, statement, false, null)
        try {
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val typeIndex = getColumnIndexOrThrow(cursor, "type")
            val titleIndex = getColumnIndexOrThrow(cursor, "title")
            val logoIndex = getColumnIndexOrThrow(cursor, "logo")
            while (cursor.moveToNext()) {
                categories.add(
                    NewsCategoryEntity(
                        cursor.getString(idIndex),
                        cursor.getString(typeIndex),
                        cursor.getString(titleIndex),
                        cursor.getString(logoIndex),
                    )
                )
            }
        } finally {
            cursor.close()
            statement.release()
        }
        return categories.mapTo(ArrayList(categories.size)) { category ->
            NewsWithDetails(category, readItems(category.id))
        }
    }

    private fun readItems(categoryId: String): List<NewsItemEntity> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM NewsItem WHERE categoryId = ?", 1)
        statement.bindString(1, categoryId)
        val cursor: Cursor = dbQuery(database, statement, false, null)
        try {
            val urlIndex = getColumnIndexOrThrow(cursor, "url")
            val titleIndex = getColumnIndexOrThrow(cursor, "title")
            val publishAtIndex = getColumnIndexOrThrow(cursor, "publishAt")
            val imageIndex = getColumnIndexOrThrow(cursor, "image")
            val categoryIndex = getColumnIndexOrThrow(cursor, "categoryId")
            val items = ArrayList<NewsItemEntity>(cursor.count)
            while (cursor.moveToNext()) {
                items.add(
                    NewsItemEntity(
                        cursor.getString(urlIndex),
                        cursor.getString(titleIndex),
                        cursor.getString(publishAtIndex),
                        cursor.getString(imageIndex),
                        if (cursor.isNull(categoryIndex)) null else cursor.getString(categoryIndex),
                    )
                )
            }
            return items
        } finally {
            cursor.close()
            statement.release()
        }
    }
}

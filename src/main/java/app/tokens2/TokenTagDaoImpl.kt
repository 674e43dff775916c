/*
 * Keeps the TokenTags table for each chain in Room. replaceTokenTags runs in one withTransaction
 * block: it deletes every tag row for the given chain ids, then inserts the new rows, so readers
 * never see a chain with its tags half replaced. insertTagsForChain, despite its name, only reads
 * the tag rows for one chain through a pooled query and a cancellable callable. The delete builds
 * its IN clause at run time with one placeholder per chain id, and inserts go through an insertion
 * adapter that replaces rows on conflict.
 */
package app.tokens2

import androidx.room.util.query as dbQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.appendPlaceholders

import android.os.CancellationSignal
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import app.migrations.executeInTransaction
import app.migrations.executeWithCancellation
import io.lanrerex.android.data.tokens.api.model.TokenTagEntity
import java.util.concurrent.Callable

/**
 * Stores token tags per chain
 */
class TokenTagDaoImpl(private val database: RoomDatabase) : TokenTagDao {
    private val insertAdapter = TokenTagInsertAdapter(database)

    /**
     * tagsToRemove holds chain ids, not tag names. Example: [1, 137] clears every tag on chains 1
     * and 137. Because the delete runs before the insert, new rows for those chains are kept.
     */
    override suspend fun replaceTokenTags(
        tagsToRemove: List<Int>,
        tagsToInsert: List<TokenTagEntity>
    ) {
        database.withTransaction {
            // An empty list skips compiling a delete that could match no rows.
            if (tagsToRemove.isNotEmpty()) {
                deleteByChainIds(tagsToRemove)
            }
            insertTags(tagsToInsert)
        }
    }

    /**
     * Returns an empty list when the chain has no tag rows.
     */
    override suspend fun insertTagsForChain(chainId: Int): List<TokenTagEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM TokenTags WHERE chainId = ?", 1)
        query.bindLong(1, chainId.toLong())
        val signal = CancellationSignal()
        val callable = Callable<List<TokenTagEntity>> {
            val cursor = dbQuery(database, query, false)
            try {
                val tagNameIndex = getColumnIndexOrThrow(cursor, "tagName")
                val chainIdIndex = getColumnIndexOrThrow(cursor, "chainId")
                val descriptionIndex = getColumnIndexOrThrow(cursor, "description")
                // The column is looked up by its plain name. Only SQL text needs the backtick
                // quoting used in the insert.
                val orderIndex = getColumnIndexOrThrow(cursor, "order")
                val list = ArrayList<TokenTagEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    list.add(
                        TokenTagEntity(
                            tagName = cursor.getString(tagNameIndex),
                            chainId = cursor.getInt(chainIdIndex),
                            description = cursor.getString(descriptionIndex),
                            order = cursor.getInt(orderIndex)
                        )
                    )
                }
                list
            } finally {
                cursor.close()
                query.release()
            }
        }
        return executeWithCancellation(database, false, signal, callable)
    }

    private fun deleteByChainIds(chainIds: List<Int>) {
        database.assertNotSuspendingTransaction()
        val builder = StringBuilder()
        builder.append("DELETE FROM TokenTags WHERE chainId in (")
        // Example: chainIds [1, 56, 137] produces "DELETE FROM TokenTags WHERE chainId in
        // (?,?,?)".
        appendPlaceholders(builder, chainIds.size)
        val statement = database.compileStatement(builder.append(")").toString())
        // idx starts at 1 because statement parameters are 1-based, and it advances once per id to
        // match the placeholders.
        var idx = 1
        chainIds.forEach { chainId ->
            statement.bindLong(idx++, chainId.toLong())
        }
        // The delete is marked successful only after executeUpdateDelete returns. endTransaction
        // in finally closes the block even if it throws.
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    private suspend fun insertTags(list: List<TokenTagEntity>) {
        // If any row fails, setTransactionSuccessful is skipped and none of the list is committed.
        executeInTransaction(database, Callable {
            database.beginTransaction()
            try {
                insertAdapter.insert(list)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    private class TokenTagInsertAdapter(database: RoomDatabase) :
        EntityInsertionAdapter<TokenTagEntity>(database) {
        override fun createQuery(): String {
            // order is backticked because ORDER is an SQL keyword. OR REPLACE lets a re-sent tag
            // overwrite its existing row.
            return "INSERT OR REPLACE INTO `TokenTags` (`tagName`,`chainId`,`description`,`order`) VALUES (?,?,?,?)"
        }

        override fun bind(statement: SupportSQLiteStatement, entity: TokenTagEntity) {
            // Bind positions follow the column order in createQuery: tagName, chainId,
            // description, order.
            statement.bindString(1, entity.tagName)
            statement.bindLong(2, entity.chainId.toLong())
            statement.bindString(3, entity.description)
            statement.bindLong(4, entity.order.toLong())
        }
    }
}

/*
 * Reads and writes the popular swap token list in Room by hand. getTokensByChain joins Tokens to
 * PopularSwapTokens and maps each cursor row into a TokenEntity. insertTokens writes address and
 * chain pairs through an insertion adapter. Each read acquires a pooled RoomSQLiteQuery and
 * releases it inside the callable once the cursor is closed, so a query object is never reused
 * across calls. The two tables are linked only by matching address and chain id, so a token is
 * returned for a chain only after its pair has been inserted here.
 */
package app.tokens2

import androidx.room.util.query as dbQuery
import androidx.room.util.getColumnIndexOrThrow

import android.os.CancellationSignal
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import app.migrations.executeInTransaction
import app.migrations.executeWithCancellation
import app.util5.StringListConverter
import io.lanrerex.android.data.entities.db.PopularSwapTokenEntity
import io.lanrerex.android.data.entities.db.TokenEntity
import java.util.concurrent.Callable

/**
 * Manages access to popular swap tokens
 */
class TokenDaoImpl(
    val database: RoomDatabase
) : TokenDao {
    private val converter = StringListConverter()
    val insertAdapter: EntityInsertionAdapter<PopularSwapTokenEntity> = PopularSwapTokenInsertAdapter(database)

    /**
     * Example: chainId 137 returns every Tokens row whose address and chainID match a
     * PopularSwapTokens row with chainId 137. With no match it returns an empty list.
     */
    override suspend fun getTokensByChain(chainId: Int): List<TokenEntity> {
        val query = RoomSQLiteQuery.acquire(
            """
        SELECT te.* FROM Tokens te
        INNER JOIN PopularSwapTokens pst
        ON te.address = pst.address AND te.chainID = pst.chainId
        WHERE pst.chainId = ?
    """,
            1
        )
        // Parameter indexes are 1-based, so index 1 is the single placeholder in the WHERE clause.
        query.bindLong(1, chainId.toLong())
        val signal = CancellationSignal()
        val callable = Callable<List<TokenEntity>> {
            val cursor = dbQuery(database, query, false)
            try {
                // Each lookup throws if the column is missing, so a schema mismatch fails the
                // whole read instead of returning partial entities. "chainID" matches the Tokens
                // column spelling, which differs from the lower-case chainId in PopularSwapTokens.
                val addressIndex = getColumnIndexOrThrow(cursor, "address")
                val chainIdIndex = getColumnIndexOrThrow(cursor, "chainID")
                val nameIndex = getColumnIndexOrThrow(cursor, "name")
                val shortNameIndex = getColumnIndexOrThrow(cursor, "shortName")
                val decimalsIndex = getColumnIndexOrThrow(cursor, "decimals")
                val eip2612Index = getColumnIndexOrThrow(cursor, "eip2612")
                val logoUrlIndex = getColumnIndexOrThrow(cursor, "logoURL")
                val tagsIndex = getColumnIndexOrThrow(cursor, "tags")
                val typeIndex = getColumnIndexOrThrow(cursor, "type")
                val providerNamesIndex = getColumnIndexOrThrow(cursor, "providerNames")
                // Sized from cursor.count, so the list does not grow while rows are being copied.
                val list = ArrayList<TokenEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    // Only logoURL, tags and providerNames are null-checked. tags and
                    // providerNames hand splitList either the stored text or null. eip2612 is
                    // stored as an integer, and any non-zero value reads as true.
                    list.add(
                        TokenEntity(
                            address = cursor.getString(addressIndex),
                            chainId = cursor.getInt(chainIdIndex),
                            name = cursor.getString(nameIndex),
                            shortName = cursor.getString(shortNameIndex),
                            decimals = cursor.getInt(decimalsIndex),
                            eip2612 = cursor.getInt(eip2612Index) != 0,
                            logoURL = if (cursor.isNull(logoUrlIndex)) null else cursor.getString(logoUrlIndex),
                            tags = StringListConverter.splitList(
                                if (cursor.isNull(tagsIndex)) null else cursor.getString(tagsIndex)
                            ),
                            type = cursor.getInt(typeIndex),
                            providerNames = StringListConverter.splitList(
                                if (cursor.isNull(providerNamesIndex)) null else cursor.getString(providerNamesIndex)
                            )
                        )
                    )
                }
                list
            } finally {
                // Runs even if mapping throws, so the cursor is closed and the pooled query is
                // always returned.
                cursor.close()
                query.release()
            }
        }
        return executeWithCancellation(database, false, signal, callable)
    }

    /**
     * All rows go in one transaction. If any insert throws, setTransactionSuccessful is skipped
     * and none of the batch is kept.
     */
    override suspend fun insertTokens(tokens: ArrayList<PopularSwapTokenEntity>) {
        executeInTransaction(database, Callable {
            database.beginTransaction()
            try {
                insertAdapter.insert(tokens)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    private class PopularSwapTokenInsertAdapter(database: RoomDatabase) :
        EntityInsertionAdapter<PopularSwapTokenEntity>(database) {
        /**
         * OR REPLACE overwrites any existing row that collides on a unique key instead of failing
         * the batch.
         */
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `PopularSwapTokens` (`address`,`chainId`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: PopularSwapTokenEntity) {
            // Bind positions follow the column list in createQuery: address is 1 and chainId is 2.
            statement.bindString(1, entity.address)
            statement.bindLong(2, entity.chainId.toLong())
        }
    }
}

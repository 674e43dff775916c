/*
 * Gives Room's EntityInsertionAdapter the SQL and bindings for writing TokenProvider rows:
 * createQuery supplies the INSERT OR REPLACE statement, and bind fills its two placeholders from
 * one entity.
 */
package app.data.tokenprovider

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.entity.TokenProvider

public class TokenProviderInsertionAdapter(database: RoomDatabase) :
        EntityInsertionAdapter<TokenProvider>(database = database) {
    protected override fun createQuery(): String = """
        |INSERT OR REPLACE INTO `TokenProvider` (`name`,`logo`) VALUES (?,?)
        """.trimMargin()

    protected override fun bind(statement: SupportSQLiteStatement, entity: TokenProvider): Unit {
        statement.bindString(1, entity.name)
        // logo is optional, so null is bound as SQL NULL.
        if (entity.logo == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, entity.logo)
        }
    }
}

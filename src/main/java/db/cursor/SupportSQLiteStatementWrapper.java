/*
 * Adapts a platform SQLiteStatement to the support statement interface; the superclass gets the
 * same statement, and execution calls go straight to it.
 */
package db.cursor;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SupportSQLiteStatementWrapper extends SQLiteProgramWrapper implements SupportSQLiteStatement {
    public final SQLiteStatement statement;

    public SupportSQLiteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public final int executeUpdateDelete() {
        // Returns the number of rows affected.
        return this.statement.executeUpdateDelete();
    }

    @Override
    public final long executeInsert() {
        // Returns the new row id, or -1 if the insert failed.
        return this.statement.executeInsert();
    }
}

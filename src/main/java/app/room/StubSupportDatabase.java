/*
 * SupportSQLiteDatabase that does no database work. Transaction and execSQL calls do nothing,
 * update and insert report 0, and both query overloads return null. compileStatement hands back a
 * new StubSupportStatement whose methods likewise do nothing.
 */
package app.room;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;

public final class StubSupportDatabase implements SupportSQLiteDatabase {
    public void beginTransaction() {
    }

    public void close() throws IOException {
    }

    public void endTransaction() {
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        // Creates a new statement on each call; none is cached or reused.
        return new StubSupportStatement();
    }

    public void setTransactionSuccessful() {
    }

    public int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object[] whereArgs) {
        return 0;
    }

    public Cursor query(SupportSQLiteQuery query) {
        // No cursor is produced, so callers get null rather than an empty cursor.
        return null;
    }

    public Cursor query(SupportSQLiteQuery query, CancellationSignal cancellationSignal) {
        return null;
    }

    public long insert(String table, int conflictAlgorithm, ContentValues values) {
        return 0L;
    }

    public void execSQL(String sql) {
    }

    public void execSQL(String sql, Object[] bindArgs) {
    }
}

/*
 * SupportSQLiteStatement whose bind, clear, close and execute methods do nothing. executeInsert
 * and executeUpdateDelete both return 0, so callers see no inserted row id and no affected rows.
 */
package app.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class StubSupportStatement implements SupportSQLiteStatement {
    public void bindBlob(int index, byte[] value) {
    }

    public void bindDouble(int index, double value) {
    }

    public void bindLong(int index, long value) {
    }

    public void bindNull(int index) {
    }

    public void bindString(int index, String value) {
    }

    public void clearBindings() {
    }

    public void close() {
    }

    public void execute() {
    }

    public long executeInsert() {
        return 0L;
    }

    public int executeUpdateDelete() {
        return 0;
    }
}

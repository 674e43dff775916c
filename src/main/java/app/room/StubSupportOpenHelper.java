/*
 * SupportSQLiteOpenHelper whose members throw instead of opening a database, except getDelegate,
 * which returns null. getWritableDatabase requests createDatabase(true) only while opened is false
 * and then throws. copyDatabaseFile always throws IllegalStateException, and each throw null
 * raises a NullPointerException.
 */
package app.room;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;

public final class StubSupportOpenHelper implements SupportSQLiteOpenHelper, HasOpenHelperDelegate {
    /**
     * Guards createDatabase, so getWritableDatabase requests it only while this is false.
     */
    public boolean opened;
    public OpenHelperDelegate openDelegate;

    public final void copyDatabaseFile(File file) {
        throw new IllegalStateException("copyFromAssetPath, copyFromFile and copyFromInputStream are all null!");
    }

    public final void createDatabase(boolean writable) {
        throw null;
    }

    @Override
    public final synchronized void close() {
        throw null;
    }

    @Override
    public final String getDatabaseName() {
        throw null;
    }

    @Override
    public final SupportSQLiteOpenHelper getDelegate() {
        // Null here means no underlying helper is exposed to HasOpenHelperDelegate callers.
        return null;
    }

    @Override
    public final SupportSQLiteDatabase getWritableDatabase() {
        if (!this.opened) {
            createDatabase(true);
            this.opened = true;
        }
        throw null;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        throw null;
    }
}

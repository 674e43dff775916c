package app.migrations;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Runs several migration statements in the given order.
 */
public final class MigrationSql {
    private MigrationSql() {
    }

    public static void execAll(SupportSQLiteDatabase database, String... statements) {
        for (String statement : statements) {
            database.execSQL(statement);
        }
    }
}

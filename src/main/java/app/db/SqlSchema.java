/*
 * Builds or migrates a database through a driver and returns an AsyncValue of Unit; migrate takes
 * both versions plus AfterVersion callbacks.
 */
package app.db;

import app.cash.sqldelight.db.AfterVersion;
import kotlin.Unit;


/**
 * Creates and migrates a database schema.
 */

public interface SqlSchema<T extends AsyncValue<Unit>> {
    T create(SqlDriver driver);
    T migrate(SqlDriver driver, long oldVersion, long newVersion, AfterVersion... callbacks);

    long getVersion();
}

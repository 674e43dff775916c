/*
 * Base for one database schema step: it records the version it upgrades from and to, and
 * subclasses carry out the change in migrate on the given SupportSQLiteDatabase.
 */
package migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class Migration {
    public final int startVersion;
    public final int endVersion;

    public Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(SupportSQLiteDatabase database);
}

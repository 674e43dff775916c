/*
 * Moves version 24 to 25 by renaming AssetsViewSettings.closedGroups to openedGroups with the
 * rebuild pattern: create a new table, copy the rows, drop the old table, then rename the new one.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration24To25 extends Migration {

    public final AssetsViewSettingsRebuilder assetsViewSettingsRebuilder = new AssetsViewSettingsRebuilder();

    public Migration24To25() {
        super(24, 25);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_AssetsViewSettings` (`walletAddress` TEXT NOT NULL, `openedGroups` TEXT, PRIMARY KEY(`walletAddress`))"
        );
        // Values are copied unchanged, so a row ('w1', 'g') reads ('w1', 'g') under openedGroups.
        // The copy must run before the DROP, or the rows are lost.
        database.execSQL(
            "INSERT INTO `_new_AssetsViewSettings` (`walletAddress`,`openedGroups`) SELECT `walletAddress`,`closedGroups` FROM `AssetsViewSettings`"
        );
        database.execSQL(
            "DROP TABLE `AssetsViewSettings`"
        );
        database.execSQL(
            "ALTER TABLE `_new_AssetsViewSettings` RENAME TO `AssetsViewSettings`"
        );
    }
}

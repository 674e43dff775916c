/*
 * Creates the news tables for the caller-given version step: NewsCategory keyed by id, and
 * NewsItem keyed by url. Each item may point to one category.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class NewsMigration extends Migration {

    public NewsMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // NewsItem can be created before NewsCategory because SQLite checks a foreign key's parent
        // table only when rows change. Deleting a category deletes its items, and items with a
        // null categoryId are not bound by the key.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `NewsItem` " +
                "(`url` TEXT NOT NULL, " +
                "`title` TEXT NOT NULL, " +
                "`publishAt` TEXT NOT NULL, " +
                "`image` TEXT NOT NULL, " +
                "`categoryId` TEXT, " +
                "PRIMARY KEY(`url`)," +
                " FOREIGN KEY(`categoryId`)" +
                " REFERENCES `NewsCategory`(`id`)" +
                " ON UPDATE NO ACTION " +
                "ON DELETE CASCADE )"
        );

        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `NewsCategory` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `logo` TEXT NOT NULL, PRIMARY KEY(`id`))"
        );
    }
}

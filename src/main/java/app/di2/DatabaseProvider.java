/*
 * Builds the app's Room database: it names the database file, registers three parser instances as
 * type converters and adds three migrations before building.
 */
package app.di2;

import android.content.Context;



import app.migrations.BookmarksMigration;
import app.migrations.DeleteUnlistedTokensMigration;
import app.migrations.TokensMigration;

import io.lanrerex.android.data.database.LanreRexAppDatabase;


import androidx.room.Room;
import androidx.room.RoomDatabase;

import tx.converters.HistoryChangesParser;
import tx.converters.TxHistoryItemTypeParser;
import tx.converters.TxSendingParamsParser;

public final class DatabaseProvider {
    public static LanreRexAppDatabase provide(DatabaseModule instance, Context context, TxHistoryItemTypeParser txHistoryItemTypeParser, TxSendingParamsParser txSendingParamsParser, HistoryChangesParser historyItemDetailsChangeParser) {
        instance.getClass();
        // The file name selects the on-disk database, so changing it opens a different, empty file
        // instead of the existing data.
        RoomDatabase.Builder builder = Room.databaseBuilder(context, LanreRexAppDatabase.class, "cached-wallets-database.db");
        // Converters are handed over as instances, so Room uses these objects rather than creating
        // its own.
        builder.addTypeConverter(txHistoryItemTypeParser);
        builder.addTypeConverter(txSendingParamsParser);
        builder.addTypeConverter(historyItemDetailsChangeParser);
        // Migrations are added here (the generated database class holds the others); a missing
        // migration path fails when the database opens.
        builder.addMigrations(new BookmarksMigration(), new TokensMigration(), new DeleteUnlistedTokensMigration());
        // build() is typed as RoomDatabase, and the cast matches the class given to
        // databaseBuilder.
        return (LanreRexAppDatabase) builder.build();
    }
}

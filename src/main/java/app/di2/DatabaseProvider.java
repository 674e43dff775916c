package app.di2;

import android.content.Context;

import app.migrations.BookmarksMigration;
import app.migrations.DeleteUnlistedTokensMigration;
import app.migrations.TokensMigration;

import di.Provider;

import io.lanrerex.android.data.database.LanreRexAppDatabase;

import java.util.ArrayList;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import tx.converters.HistoryChangesParser;
import tx.converters.TxHistoryItemTypeParser;
import tx.converters.TxSendingParamsParser;

public final class DatabaseProvider implements Provider {
    public static LanreRexAppDatabase provide(DatabaseModule instance, Context context, BookmarksMigration bookmarksMigration, TokensMigration tokensMigration, DeleteUnlistedTokensMigration deleteUnlistedTokensMigration, TxHistoryItemTypeParser txHistoryItemTypeParser, TxSendingParamsParser txSendingParamsParser, HistoryChangesParser historyItemDetailsChangeParser) {
        instance.getClass();
        // The file name must stay fixed or the existing cache is lost.
        RoomDatabase.Builder builder = Room.databaseBuilder(context, LanreRexAppDatabase.class, "cached-wallets-database.db");
        ArrayList converters = builder.typeConverters;
        // Converters for history items and sending params must be registered before build.
        converters.add(txHistoryItemTypeParser);
        converters.add(txSendingParamsParser);
        converters.add(historyItemDetailsChangeParser);
        // Migrations are added here; a missing migration path fails when the database opens.
        builder.addMigration(bookmarksMigration);
        builder.addMigration(tokensMigration);
        builder.addMigration(deleteUnlistedTokensMigration);
        return (LanreRexAppDatabase) builder.build();
    }
}

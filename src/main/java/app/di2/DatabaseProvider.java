package app.di2;

import android.content.Context;



import io.lanrerex.android.data.database.LanreRexAppDatabase;


import androidx.room.Room;
import androidx.room.RoomDatabase;

import tx.converters.HistoryChangesParser;
import tx.converters.TxHistoryItemTypeParser;
import tx.converters.TxSendingParamsParser;

public final class DatabaseProvider {
    public static LanreRexAppDatabase provide(DatabaseModule instance, Context context, TxHistoryItemTypeParser txHistoryItemTypeParser, TxSendingParamsParser txSendingParamsParser, HistoryChangesParser historyItemDetailsChangeParser) {
        instance.getClass();
        // The file name must stay fixed or the existing cache is lost.
        RoomDatabase.Builder builder = Room.databaseBuilder(context, LanreRexAppDatabase.class, "cached-wallets-database.db");
        // Converters for history items and sending params must be registered before build.
        builder.addTypeConverter(txHistoryItemTypeParser);
        builder.addTypeConverter(txSendingParamsParser);
        builder.addTypeConverter(historyItemDetailsChangeParser);
        // The migrations 1 -> 42 come from the generated database class; a missing migration path
        // fails when the database opens.
        return (LanreRexAppDatabase) builder.build();
    }
}

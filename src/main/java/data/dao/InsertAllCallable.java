/*
 * Inserts a list through the owner's insertion adapter inside one transaction and returns Unit.
 */
package data.dao;

import java.util.List;
import java.util.concurrent.Callable;


import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class InsertAllCallable implements Callable {
    public final List items;

    public final LoadWalletSettingsContinuation owner;

    public InsertAllCallable(LoadWalletSettingsContinuation walletSettingsDao, List list) {
        this.owner = walletSettingsDao;
        this.items = list;
    }

    @Override
    public final Object call() {
        LoadWalletSettingsContinuation owner = this.owner;
        RoomDatabase database = owner.database;
        // All items commit together: if any insert throws, setTransactionSuccessful is skipped and
        // endTransaction rolls the whole list back.
        database.beginTransaction();
        try {
            owner.insertionAdapter.insert(items);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}

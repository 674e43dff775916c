/*
 * Inserts a list of items through the DAO's insert adapter in a single transaction and returns
 * Unit.
 */
package app.history.flow;

import androidx.room.RoomDatabase;

import io.lanrerex.android.data.history.impl.HistoryDao;

import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;


public final class InsertHistoryCallable implements Callable {
    public final HistoryDao dao;
    public final List items;

    public InsertHistoryCallable(HistoryDao historyDao, List list) {
        this.dao = historyDao;
        this.items = list;
    }

    @Override
    public Object call() {
        HistoryDao historyDao = dao;
        RoomDatabase roomDatabase = historyDao.database;
        roomDatabase.beginTransaction();
        try {
            // All items go in within one transaction; if any insert throws, endTransaction runs
            // without the success mark and none of them are kept.
            historyDao.insertAdapter.insert(items);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}

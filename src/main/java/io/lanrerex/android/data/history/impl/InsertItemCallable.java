/*
 * Inserts one HistoryLastTimestamp through the DAO's insertion adapter inside a database
 * transaction and returns Kotlin's Unit.
 */
package io.lanrerex.android.data.history.impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertItemCallable implements Callable {
    public final HistoryLastTimestampDao.HistoryLastTimestamp $item;
    public final HistoryLastTimestampDaoImpl this$0;

    public InsertItemCallable(HistoryLastTimestampDaoImpl historyLastTimestampDaoImpl, HistoryLastTimestampDao.HistoryLastTimestamp historyLastTimestamp) {
        this.this$0 = historyLastTimestampDaoImpl;
        this.$item = historyLastTimestamp;
    }

    @Override
    public final Object call() {
        this.this$0.__db.beginTransaction();
        try {
            this.this$0.__insertionAdapterOfHistoryLastTimestamp.insert(this.$item);
            // Marking success before endTransaction commits the insert. If insert throws, this
            // step is skipped and endTransaction rolls the transaction back.
            this.this$0.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.this$0.__db.endTransaction();
        }
    }
}

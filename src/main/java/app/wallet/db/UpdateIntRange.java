/*
 * Runs the DAO's shared index-shift statement with startIndex and endIndex bound to its two
 * parameters, inside a transaction, and returns Unit.
 */
package app.wallet.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import kotlin.Unit;


public final class UpdateIntRange implements Callable {
  public final WalletDao database;
  public final int startIndex;
  public final int endIndex;

  public UpdateIntRange(
    WalletDao walletDao, int startIndex, int endIndex
    ) {
    database = walletDao;
    this.startIndex = startIndex;
    this.endIndex = endIndex;
  }

  @Override
  public final Object call() {
    final WalletDao dao = database;
    final SharedSQLiteStatement shiftIndexNumbersQuery = dao.indexShiftQuery;
    final RoomDatabase db = dao.database;
    // acquire hands out the shared statement, so the outer finally must give it back with release
    // even when the update or the transaction fails.
    final SupportSQLiteStatement acquire = shiftIndexNumbersQuery.acquire();
    // startIndex fills parameter 1 and endIndex parameter 2, so swapping the arguments changes
    // which values the statement receives.
    acquire.bindLong(1, startIndex);
    acquire.bindLong(2, endIndex);
    try {
      db.beginTransaction();
      Unit unit;
      try {
        acquire.executeUpdateDelete();
        // Skipped when the update throws, so the inner finally's endTransaction rolls the change
        // back.
        db.setTransactionSuccessful();
        unit = Unit.INSTANCE;
      }
      finally {
        db.endTransaction();
      }
      return unit;
    }
    finally {
      shiftIndexNumbersQuery.release(acquire);
    }
  }
}

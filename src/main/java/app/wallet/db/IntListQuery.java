/*
 * Runs a prepared Room query and collects the first column of every row as an int, in cursor
 * order. The list is presized to the row count, and no rows give an empty list.
 */
package app.wallet.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class IntListQuery implements Callable {
  public final WalletDao database;
  public final RoomSQLiteQuery query;

  public IntListQuery(WalletDao database, RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }

  @Override
  public final Object call() {
    RoomDatabase db = database.database;
    RoomSQLiteQuery statement = query;
    final Cursor cursor = DBUtil.query(db, statement, false);
    ArrayList result;
    try {
      final ArrayList<Integer> list = new ArrayList<Integer>(cursor.getCount());
      // moveToNext starts before the first row, so the loop reads every row exactly once.
      while (cursor.moveToNext()) {
        list.add(cursor.getInt(0));
      }
      result = list;
    }
    finally {
      // Cursor close and query release run in finally, so a read error still frees both before the
      // exception propagates.
      cursor.close();
      statement.release();
    }
    return result;
  }
}

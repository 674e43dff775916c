/*
 * Runs a prepared Room query and reads the first column of its first row as a boolean, with any
 * nonzero value meaning true. An empty result gives false.
 */
package app.wallet.db;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class BooleanQuery implements Callable {
  public final WalletDao database;
  public final RoomSQLiteQuery query;

  public BooleanQuery(WalletDao database, RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }

  @Override
  public final Object call() {
    RoomDatabase db = database.database;
    RoomSQLiteQuery statement = query;
    final Cursor cursor = DBUtil.query(db, statement, false);
    try {
      Boolean value;
      if (cursor.moveToFirst()) {
        boolean b = false;
        if (cursor.getInt(0) != 0) {
          b = true;
        }
        value = b;
      }
      else {
        // No row means false rather than null, so callers always get a non-null Boolean.
        value = false;
      }
      return value;
    }
    finally {
      // The cursor is closed and the query released even when reading throws.
      cursor.close();
      statement.release();
    }
  }
}

package app.wallet.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import s3.a0_2;
import s3.e0_2;

/**
 * Collects the first column of every row as an int.
 */
public final class IntListQuery implements Callable {
  public final WalletDao database;
  public final e0_2 query;

  public IntListQuery(WalletDao database, e0_2 query) {
    this.database = database;
    this.query = query;
  }

  @Override
  public final Object call() {
    a0_2 db = database.database;
    e0_2 statement = query;
    final Cursor cursor = u3.b_2.b(db, statement, false);
    ArrayList result;
    try {
      final ArrayList<Integer> list = new ArrayList<Integer>(cursor.getCount());
      while (cursor.moveToNext()) {
        // A NULL in this column reads as 0.
        list.add(cursor.getInt(0));
      }
      result = list;
    }
    finally {
      // Released even if reading a row fails.
      cursor.close();
      statement.p();
    }
    return result;
  }
}

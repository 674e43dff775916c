package app.wallet.db;

import android.database.Cursor;

import java.util.concurrent.Callable;

import s3.a0_2;
import s3.e0_2;

/**
 * Reads one boolean from the first column of the first row.
 */
public final class BooleanQuery implements Callable {
  public final WalletDao database;
  public final e0_2 query;

  public BooleanQuery(WalletDao database, e0_2 query) {
    this.database = database;
    this.query = query;
  }

  @Override
  public final Object call() {
    a0_2 db = database.database;
    e0_2 statement = query;
    final Cursor cursor = u3.b_2.b(db, statement, false);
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
        // When there are no rows, the result is false rather than null.
        value = false;
      }
      return value;
    }
    finally {
      // Released even on exception.
      cursor.close();
      statement.p();
    }
  }
}

/*
 * Sets txPushEnabled on every WalletEntity row whose walletAddress is in the given list, as one
 * update inside a transaction. The flag takes parameter 1, stored as 1 or 0. The addresses follow
 * from parameter 2.
 */
package app.wallet.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import a1.SqlBuilderHelper;

import androidx.room.RoomDatabase;

import androidx.room.util.StringUtil;
import kotlin.Unit;

public final class UpdateTxPushEnabled implements Callable {
  public final WalletDao database;
  public final List walletAddresses;
  public final boolean txPushEnabled;

  public UpdateTxPushEnabled(WalletDao database, List walletAddresses, boolean txPushEnabled) {
    this.database = database;
    this.walletAddresses = walletAddresses;
    this.txPushEnabled = txPushEnabled;
  }

  @Override
  public final Object call() {
    final StringBuilder sb = SqlBuilderHelper.newBuilder("UPDATE WalletEntity SET txPushEnabled = ? WHERE walletAddress IN (");
    List list = walletAddresses;
    StringUtil.appendPlaceholders(sb, list.size());
    sb.append(")");
    final String string = sb.toString();
    final WalletDao walletDao = this.database;
    final SupportSQLiteStatement compile = walletDao.database.compileStatement(string);
    // SQLite has no boolean type, so true is stored as 1 and false as 0.
    compile.bindLong(1, (long) (txPushEnabled ? 1 : 0));
    // Addresses start at index 2 because parameter 1 is the flag. For addresses a and b the SQL
    // reads SET txPushEnabled = ? WHERE walletAddress IN (?,?), bound as (1 or 0, a, b).
    int n = 2;
    for (String value : (List<String>) list) {
      compile.bindString(n, value);
      ++n;
    }
    final RoomDatabase db = walletDao.database;
    db.beginTransaction();
    try {
      compile.executeUpdateDelete();
      db.setTransactionSuccessful();

    }
    finally {
      db.endTransaction();
    }
    return Unit.INSTANCE;
  }
}

package app.wallet.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import a1.SqlBuilderHelper;

import s3.a0_2;

import v70.c0_2;

/**
 * Sets the push flag for every listed address in one statement.
 */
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
    u3.c_2.a(sb, list.size());
    sb.append(")");
    final String string = sb.toString();
    final WalletDao walletDao = this.database;
    final SupportSQLiteStatement compile = walletDao.database.d(string);
    // Parameter 1 is the flag, stored as 1 or 0; the addresses start at parameter 2.
    compile.bindLong(1, (long) (txPushEnabled ? 1 : 0));
    int n = 2;
    for (String value : (List<String>) list) {
      compile.bindString(n, value);
      ++n;
    }
    final a0_2 db = walletDao.database;
    db.c();
    try {
      compile.executeUpdateDelete();
      // Marks the transaction successful so the end call in finally commits it.
      db.p();

    }
    finally {
      db.k();
    }
    return c0_2.a;
  }
}

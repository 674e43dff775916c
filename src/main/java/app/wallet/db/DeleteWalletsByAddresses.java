package app.wallet.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import a1.SqlBuilderHelper;

import s3.a0_2;

import v70.c0_2;

/**
 * Deletes every wallet whose address is in the list, inside one transaction.
 */
public final class DeleteWalletsByAddresses implements Callable {
  public final WalletDao database;
  public final List walletAddresses;

  public DeleteWalletsByAddresses(WalletDao database, ArrayList walletAddresses) {
    this.database = database;
    this.walletAddresses = walletAddresses;
  }

  @Override
  public final Object call() {
    final StringBuilder sb = SqlBuilderHelper.newBuilder("DELETE FROM WalletEntity WHERE walletAddress IN (");
    List list = walletAddresses;
    // Adds one "?" placeholder per address, e.g. 3 addresses give "?,?,?".
    u3.c_2.a(sb, list.size());
    sb.append(")");
    final String string = sb.toString();
    final WalletDao walletDao = this.database;
    final SupportSQLiteStatement compile = walletDao.database.d(string);
    // SQL binding is 1-based, so the first address goes to parameter 1.
    int n = 1;
    for (String value : (List<String>) list) {
      compile.bindString(n, value);
      ++n;
    }
    final a0_2 db = walletDao.database;
    db.c();
    try {
      compile.executeUpdateDelete();
      // Marks the transaction successful; without this, the end call in finally rolls it back.
      db.p();
      return c0_2.a;
    }
    finally {
      db.k();
    }
  }
}

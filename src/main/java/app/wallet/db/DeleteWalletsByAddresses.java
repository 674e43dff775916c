/*
 * Deletes every WalletEntity row whose walletAddress is in the given list, inside one transaction
 * on the DAO's database. The SQL gets one placeholder per address and is compiled. Each address is
 * then bound in list order before the delete runs.
 */
package app.wallet.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import a1.SqlBuilderHelper;

import androidx.room.RoomDatabase;

import androidx.room.util.StringUtil;
import kotlin.Unit;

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
    // One "?" per address: three addresses give IN (?,?,?), matching the binds below.
    StringUtil.appendPlaceholders(sb, list.size());
    sb.append(")");
    final String string = sb.toString();
    final WalletDao walletDao = this.database;
    final SupportSQLiteStatement compile = walletDao.database.compileStatement(string);
    // SQLite bind indexes start at 1, so the first address fills parameter 1 and the last fills
    // parameter list.size().
    int n = 1;
    for (String value : (List<String>) list) {
      compile.bindString(n, value);
      ++n;
    }
    final RoomDatabase db = walletDao.database;
    db.beginTransaction();
    try {
      compile.executeUpdateDelete();
      // Without this call endTransaction rolls the delete back; an exception from the delete skips
      // it and so rolls back.
      db.setTransactionSuccessful();
      return Unit.INSTANCE;
    }
    finally {
      db.endTransaction();
    }
  }
}

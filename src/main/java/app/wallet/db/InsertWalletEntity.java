/*
 * Inserts one WalletEntity through the DAO's insertion adapter inside a transaction and returns
 * Unit.
 */
package app.wallet.db;

import java.util.concurrent.Callable;

import app.data.entity.WalletEntity;

import androidx.room.RoomDatabase;
import kotlin.Unit;


public final class InsertWalletEntity implements Callable {
  public final WalletDao database;
  public final WalletEntity walletEntity;

  public InsertWalletEntity(WalletDao walletDao, WalletEntity walletEntity) {
    database = walletDao;
    this.walletEntity = walletEntity;
  }

  @Override
  public final Object call() {
    final RoomDatabase db = database.database;
    db.beginTransaction();
    try {
      database.insertionAdapter.insert(walletEntity);
      // Marks the transaction successful; if insert throws, this line is skipped and
      // endTransaction rolls the insert back.
      db.setTransactionSuccessful();
      return Unit.INSTANCE;
    }
    finally {
      db.endTransaction();
    }
  }
}

package app.wallet.db;

import java.util.concurrent.Callable;

import app.data.entity.WalletEntity;

import androidx.room.RoomDatabase;

import v70.c0_2;

/**
 * Inserts one wallet row in its own transaction.
 */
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
      // Reached only if the insert did not throw; otherwise the end call rolls the insert back.
      db.setTransactionSuccessful();
      return c0_2.a;
    }
    finally {
      db.endTransaction();
    }
  }
}

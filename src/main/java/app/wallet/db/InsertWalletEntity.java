package app.wallet.db;

import java.util.concurrent.Callable;

import app.data.entity.WalletEntity;

import s3.a0_2;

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
    final a0_2 db = database.database;
    db.c();
    try {
      database.insertionAdapter.f(walletEntity);
      // Reached only if the insert did not throw; otherwise the end call rolls the insert back.
      db.p();
      return c0_2.a;
    }
    finally {
      db.k();
    }
  }
}

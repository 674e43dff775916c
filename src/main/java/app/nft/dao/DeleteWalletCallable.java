/*
 * Runs the shared statement held in deleteCollectionsByAddressStatement inside a Room transaction,
 * with the address as its single parameter.
 */
package app.nft.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import kotlin.Unit;

public final class DeleteWalletCallable implements Callable {

    public final String address;
    public final NftDaoImpl dao;

    public DeleteWalletCallable(NftDaoImpl nftDaoImpl, String str) {
        this.dao = nftDaoImpl;
        this.address = str;
    }

    @Override
    public final Object call() {
        NftDaoImpl nftDaoImpl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = nftDaoImpl.deleteCollectionsByAddressStatement;
        RoomDatabase roomDatabase = nftDaoImpl.database;
        // Borrowed from the shared statement and given back by release() in the outer finally,
        // after the transaction has ended either way.
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        statement.bindString(1, address);
        try {
            roomDatabase.beginTransaction();
            try {
                // The row count is dropped, so no matching rows still commits and returns Unit.
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(statement);
        }
    }
}

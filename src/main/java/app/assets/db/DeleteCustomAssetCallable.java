/*
 * Deletes one custom asset, identified by chain id and asset address, using the DAO's shared
 * pre-compiled statement inside a transaction.
 */
package app.assets.db;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

public final class DeleteCustomAssetCallable implements Callable<Unit> {
    public final int chainId;
    public final AssetDaoImpl dao;
    public final String assetAddress;

    public DeleteCustomAssetCallable(AssetDaoImpl assetDaoImpl, int chainId, String assetAddress) {
        this.dao = assetDaoImpl;
        this.chainId = chainId;
        this.assetAddress = assetAddress;
    }

    public final Unit call() {
        AssetDaoImpl assetDaoImpl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = assetDaoImpl.deleteCustomStatement;
        RoomDatabase roomDatabase = assetDaoImpl.database;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        // Parameters bind by position: index 1 takes the chain id widened to long and index 2 the
        // address, so this order must match the placeholders in the shared statement's SQL.
        acquire.bindLong(1, this.chainId);
        acquire.bindString(2, this.assetAddress);
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // Released in the outer finally, so a failed update still returns the shared statement
            // for reuse.
            sharedSQLiteStatement.release(acquire);
        }
    }
}

/*
 * Runs the DAO's shared clear-favorites statement inside a transaction and returns Unit, so the
 * delete can be handed to Kotlin code as a Callable.
 */
package app.assets.db;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

public final class ClearFavoritesCallable implements Callable<Unit> {
    public final AssetDaoImpl dao;

    public ClearFavoritesCallable(AssetDaoImpl assetDaoImpl) {
        this.dao = assetDaoImpl;
    }

    public final Unit call() {
        AssetDaoImpl assetDaoImpl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = assetDaoImpl.clearFavoritesStatement;
        RoomDatabase roomDatabase = assetDaoImpl.database;
        // The statement is acquired before the outer try and given back in its finally, so the
        // shared compiled statement is released even when the update or the transaction throws.
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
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
            sharedSQLiteStatement.release(acquire);
        }
    }
}

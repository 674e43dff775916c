/*
 * Writes one wallet's asset view settings through the visibility DAO's insert adapter inside a
 * transaction and returns Unit on success.
 */
package app.assets.db;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

import kotlin.Unit;

import wallet.assets.AssetsViewSettingsEntity;

public final class InsertSettingsCallable implements Callable<Object> {
    public final AssetVisibilityDaoImpl database;
    public final AssetsViewSettingsEntity walletSettings;

    public InsertSettingsCallable(AssetVisibilityDaoImpl assetVisibilityDaoImpl, AssetsViewSettingsEntity assetsViewSettingsEntity) {
        this.database = assetVisibilityDaoImpl;
        this.walletSettings = assetsViewSettingsEntity;
    }

    public final Object call() {
        AssetVisibilityDaoImpl assetVisibilityDaoImpl = this.database;
        RoomDatabase roomDatabase = assetVisibilityDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            // The adapter does the binding and execution; any exception skips
            // setTransactionSuccessful, so endTransaction discards the insert and the exception
            // reaches the caller.
            assetVisibilityDaoImpl.settingsInsertAdapter.insert(this.walletSettings);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}

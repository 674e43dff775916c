/*
 * Runs a prepared Room query for asset view settings and maps each row to an
 * AssetsViewSettingsEntity, turning the stored openedGroups text into a list through the DAO's
 * StringListConverter.
 */
package app.assets.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.util5.StringListConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import wallet.assets.AssetsViewSettingsEntity;

public final class ListWalletSettingsCallable implements Callable<List<? extends AssetsViewSettingsEntity>> {
    public final AssetVisibilityDaoImpl database;
    public final RoomSQLiteQuery query;

    public ListWalletSettingsCallable(AssetVisibilityDaoImpl assetVisibilityDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = assetVisibilityDaoImpl;
        this.query = roomSQLiteQuery;
    }

    public final List<? extends AssetsViewSettingsEntity> call() {
        AssetVisibilityDaoImpl assetVisibilityDaoImpl = this.database;
        RoomDatabase roomDatabase = assetVisibilityDaoImpl.database;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        // With false, Room returns the cursor as it is instead of copying it first.
        Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false);
        try {
            // Both columns must appear in the query's result; a missing one makes
            // getColumnIndexOrThrow throw IllegalArgumentException before any row is read.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "walletAddress");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "openedGroups");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.getString(columnIndex);
                // openedGroups may be NULL in the table and is then passed on as null, while
                // walletAddress is read without such a check.
                String string2 = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                assetVisibilityDaoImpl.stringListConverter.getClass();
                arrayList.add(new AssetsViewSettingsEntity(StringListConverter.splitList(string2), string));
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }
}

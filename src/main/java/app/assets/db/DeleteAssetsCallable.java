/*
 * Builds a DELETE against AssetsViewSettings with one placeholder per string in the list, binds
 * the strings in list order, and runs the statement in a transaction.
 */
package app.assets.db;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import sql.SqlBuilderHelper;

public final class DeleteAssetsCallable implements Callable<Object> {
    public final AssetVisibilityDaoImpl database;
    public final List<String> assets;

    public DeleteAssetsCallable(AssetVisibilityDaoImpl assetVisibilityDaoImpl, List<String> list) {
        this.database = assetVisibilityDaoImpl;
        this.assets = list;
    }

    public final Object call() {
        StringBuilder start = SqlBuilderHelper.start("DELETE FROM AssetsViewSettings WHERE walletAddress = ");
        List<String> list = this.assets;
        // appendPlaceholders writes list.size() comma-separated question marks, so with three
        // entries the SQL ends with "= ?,?,?".
        StringUtil.appendPlaceholders(start, list.size());
        String str = start.toString();
        AssetVisibilityDaoImpl assetVisibilityDaoImpl = this.database;
        SupportSQLiteStatement compileStatement = assetVisibilityDaoImpl.database.compileStatement(str);
        // SQLite bind indexes start at 1, so the first list entry fills the first placeholder.
        int i = 1;
        for (String str2 : list) {
            compileStatement.bindString(i, str2);
            i++;
        }
        RoomDatabase roomDatabase = assetVisibilityDaoImpl.database;
        roomDatabase.beginTransaction();
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the deletion back.
        try {
            compileStatement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}

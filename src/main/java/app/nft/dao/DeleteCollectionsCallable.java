/*
 * Builds the IN-list SQL on each call, because its placeholder count follows the list size, then
 * binds the addresses in list order and runs the delete in one transaction.
 */
package app.nft.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;


import androidx.room.util.StringUtil;

import androidx.room.RoomDatabase;

import kotlin.Unit;

/**
 * Deletes every BelneTia row whose address is in the given list, inside one transaction.
 */
public final class DeleteCollectionsCallable implements Callable<Unit> {

    public final List<String> addresses;
    public final NftDaoImpl dao;

    public DeleteCollectionsCallable(NftDaoImpl nftDaoImpl, List list) {
        this.dao = nftDaoImpl;
        this.addresses = list;
    }

    @Override
    public final Unit call() {
        List<String> list = this.addresses;
        StringBuilder builder = new StringBuilder("DELETE FROM BelneTia WHERE address IN (");
        // Writes one comma-separated '?' per address: three addresses give DELETE FROM BelneTia
        // WHERE address IN (?,?,?).
        StringUtil.appendPlaceholders(builder, list.size());
        builder.append(")");
        String sql = builder.toString();
        NftDaoImpl nftDaoImpl = this.dao;
        SupportSQLiteStatement statement = nftDaoImpl.database.compileStatement(sql);
        // SQLite parameters are 1-based, so the first address binds to index 1 and the nth address
        // to index n.
        int i = 1;
        for (String str : list) {
            statement.bindString(i, str);
            i++;
        }
        RoomDatabase roomDatabase = nftDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            // The number of rows removed is not returned; the call yields Unit.
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}

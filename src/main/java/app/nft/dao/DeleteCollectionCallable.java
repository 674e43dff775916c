/*
 * Runs the DAO's shared deleteCollectionsByChainAndAddress statement inside a Room transaction,
 * binding the int as parameter 1 and the address as parameter 2.
 */
package app.nft.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import kotlin.Unit;

public final class DeleteCollectionCallable implements Callable {

    public final String address;
    public final NftDaoImpl dao;
    public final int index;

    public DeleteCollectionCallable(NftDaoImpl nftDaoImpl, int i, String str) {
        this.dao = nftDaoImpl;
        this.index = i;
        this.address = str;
    }

    @Override
    public final Object call() {
        NftDaoImpl nftDaoImpl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = nftDaoImpl.deleteCollectionsByChainAndAddress;
        RoomDatabase roomDatabase = nftDaoImpl.database;
        // acquire() borrows the DAO-wide statement; the outer finally passes it back to release()
        // after endTransaction has run, on success or failure.
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        statement.bindLong(1, index);
        statement.bindString(2, address);
        try {
            roomDatabase.beginTransaction();
            try {
                // Its row count is ignored, so deleting nothing is not an error and the
                // transaction still commits.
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

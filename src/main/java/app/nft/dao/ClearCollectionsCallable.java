/*
 * Inserts the given collection through the DAO's collectionInsertAdapter inside one Room
 * transaction and returns Unit.INSTANCE once it commits.
 */
package app.nft.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

import kotlin.Unit;

public final class ClearCollectionsCallable implements Callable {

    public final Collection collections;
    public final NftDaoImpl dao;

    public ClearCollectionsCallable(NftDaoImpl nftDaoImpl, Collection collection) {
        this.dao = nftDaoImpl;
        this.collections = collection;
    }

    @Override
    public final Object call() {
        NftDaoImpl nftDaoImpl = this.dao;
        RoomDatabase roomDatabase = nftDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            nftDaoImpl.collectionInsertAdapter.insert(this.collections);
            // Reached only after insert returns; if insert throws, endTransaction in the finally
            // ends the transaction unmarked, so none of the batch is kept.
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}

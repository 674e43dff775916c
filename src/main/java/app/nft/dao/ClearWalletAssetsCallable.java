/*
 * Inserts the given list through the DAO's assetInsertAdapter inside one Room transaction and
 * returns Unit.INSTANCE after it commits.
 */
package app.nft.dao;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

import kotlin.Unit;

public final class ClearWalletAssetsCallable implements Callable {

    public final List assets;
    public final NftDaoImpl dao;

    public ClearWalletAssetsCallable(NftDaoImpl nftDaoImpl, List list) {
        this.dao = nftDaoImpl;
        this.assets = list;
    }

    @Override
    public final Object call() {
        NftDaoImpl nftDaoImpl = this.dao;
        RoomDatabase roomDatabase = nftDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            nftDaoImpl.assetInsertAdapter.insert(this.assets);
            // Reached only when insert does not throw; otherwise the finally ends the transaction
            // unmarked and none of the list is kept.
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}

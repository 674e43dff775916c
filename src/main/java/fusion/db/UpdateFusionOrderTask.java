/*
 * Binds a status, chain id, wallet address and order hash into the dao's shared strategyUpdate
 * statement, runs it inside a transaction and returns Unit, releasing the statement afterwards.
 */
package fusion.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateFusionOrderTask implements Callable {
    public final FusionOrderDaoImpl dao;
    public final String walletAddress;
    public final int chainId;
    public final String orderHash;
    public final String status;

    public UpdateFusionOrderTask(final FusionOrderDaoImpl daoimpl, final String walletAddress, final int chainId, final String orderHash, final String status) {
        dao = daoimpl;
        this.walletAddress = walletAddress;
        this.chainId = chainId;
        this.orderHash = orderHash;
        this.status = status;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement strategyUpdate = dao.strategyUpdate;
        SupportSQLiteStatement supportSQLiteStatement = strategyUpdate.acquire();
        // The bind positions must match the placeholder order in the shared statement's SQL:
        // status first, then chainId, walletAddress and orderHash.
        supportSQLiteStatement.bindString(1, status);
        // The int chainId is widened to long for bindLong, the integer binder these statements
        // provide.
        supportSQLiteStatement.bindLong(2, chainId);
        supportSQLiteStatement.bindString(3, walletAddress);
        supportSQLiteStatement.bindString(4, orderHash);

        RoomDatabase database = dao.database;
        try {
            database.beginTransaction();
            try {
                supportSQLiteStatement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // The outer finally returns the acquired statement to strategyUpdate even when the
            // update throws, so later calls can acquire it again.
            strategyUpdate.release(supportSQLiteStatement);
        }
    }
}

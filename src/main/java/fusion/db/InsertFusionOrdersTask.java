/*
 * Inserts the whole entity list through the dao's insert adapter inside one transaction, so either
 * every row is written or, when insert throws, none are.
 */
package fusion.db;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertFusionOrdersTask implements Callable {
    public final FusionOrderDaoImpl dao;
    public final List entities;

    public InsertFusionOrdersTask(final FusionOrderDaoImpl daoimpl, final List list) {
        dao = daoimpl;
        entities = list;
    }

    @Override
    public final Object call() {
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(entities);
            // The transaction is marked successful only after insert returns, so endTransaction
            // then commits.
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}

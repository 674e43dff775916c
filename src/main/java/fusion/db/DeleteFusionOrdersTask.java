/*
 * Deletes every FusionOrders row whose walletAddress is in the given list, runs the delete in a
 * single database transaction and returns Unit for Kotlin callers.
 */
package fusion.db;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import helpers.SqlBuilderHelper;

import kotlin.Unit;

public final class DeleteFusionOrdersTask implements Callable {
    public final FusionOrderDaoImpl dao;
    public final List walletAddresses;

    public DeleteFusionOrdersTask(final FusionOrderDaoImpl daoimpl, final List list) {
        dao = daoimpl;
        walletAddresses = list;
    }

    @Override
    public final Object call() {
        final StringBuilder stringbuilder = SqlBuilderHelper.start("DELETE FROM FusionOrders WHERE walletAddress IN (");
        // Adds one placeholder per address: three addresses give IN (?,?,?), which are filled
        // below as parameters 1 to 3.
        StringUtil.appendPlaceholders(stringbuilder, walletAddresses.size());
        stringbuilder.append(")");
        String s = stringbuilder.toString();
        SupportSQLiteStatement supportsqlitestatement = dao.database.compileStatement(s);
        int i = 1;

        // Each element is cast to String here, so a non-string entry throws before the transaction
        // begins.
        for (String walletAddress : (List<String>) walletAddresses) {
            supportsqlitestatement.bindString(i++, walletAddress);
        }

        dao.database.beginTransaction();
        try {
            supportsqlitestatement.executeUpdateDelete();
            // The transaction is marked successful only after the delete returns; if the delete
            // throws, endTransaction discards the change.
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}

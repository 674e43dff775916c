/*
 * Deletes the BalancesAllowances rows for one wallet whose chainID is in a given list. The IN
 * clause is sized to the list and the delete runs in its own transaction. The call returns Unit.
 */
package balances.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import app.sql.SqlBuilderHelper;

public final class DeleteByChainsCallable implements Callable {

    public final List chainIds;

    public final String walletAddress;

    public final BalanceDaoImpl database;

    public DeleteByChainsCallable(BalanceDaoImpl database, List chainIds, String walletAddress) {
        this.database = database;
        this.chainIds = chainIds;
        this.walletAddress = walletAddress;
    }

    @Override
    public final Object call() {
        StringBuilder builder = SqlBuilderHelper.newBuilder("DELETE FROM BalancesAllowances WHERE chainID IN (");
        int size = chainIds.size();
        // For chainIds [1, 56] this adds "?,?", giving DELETE FROM BalancesAllowances WHERE
        // chainID IN (?,?) AND walletAddress == (?).
        StringUtil.appendPlaceholders(builder, size);
        builder.append(") AND walletAddress == (");
        String sql = builder.append("?").append(")").toString();
        BalanceDaoImpl dao = this.database;
        SupportSQLiteStatement __stmt = dao.database.compileStatement(sql);
        int index = 1;
        // Chain ids fill parameters 1 to size in list order. Each element is unboxed from Integer,
        // so a null element throws NullPointerException.
        Iterator iterator = this.chainIds.iterator();
        while(iterator.hasNext()) {
            int item = (Integer)iterator.next();
            __stmt.bindLong(index, item);
            ++index;
        }
        // The wallet address always takes the last parameter, size + 1; with two chain ids that is
        // parameter 3.
        __stmt.bindString(size + 1, this.walletAddress);
        RoomDatabase db = dao.database;
        db.beginTransaction();

        Unit result;
        try {
            __stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            // If executeUpdateDelete throws, the transaction was never marked successful. Ending
            // it then rolls the delete back, and the exception propagates.
            db.endTransaction();
        }
        return result;
    }
}

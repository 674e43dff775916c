/*
 * Runs its query once and maps each result row to an AlbeRioEntity, returning them as a list. The
 * cursor and the query are both released when call finishes, so each task instance serves a single
 * call.
 */
package app.alberio;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.entity.AlbeRioEntity;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class TokenListQueryTask implements Callable<List<AlbeRioEntity>> {

    public final TokenPriceDaoImpl database;

    public final RoomSQLiteQuery statement;

    public TokenListQueryTask(TokenPriceDaoImpl database, RoomSQLiteQuery statement) {
        super();
        this.database = database;
        this.statement = statement;
    }

    @Override
    public final List<AlbeRioEntity> call() {
        final Cursor _cursor = DBUtil.query(this.database.__db, statement, false);
        try {
            // Each lookup throws if the query result lacks chainID, price or tokenAddress, so the
            // selected columns must include all three.
            final int _cursorIndexOfChainId = CursorUtil.getColumnIndexOrThrow(_cursor, "chainID");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfTokenAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenAddress");
            // The list is sized to the row count, so a query with no rows returns an empty list,
            // never null.
            final List<AlbeRioEntity> _result = new ArrayList<AlbeRioEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final AlbeRioEntity _item;
                final int _tmpChainId;
                _tmpChainId = _cursor.getInt(_cursorIndexOfChainId);
                final String _tmpPrice;
                _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                final String _tmpTokenAddress;
                _tmpTokenAddress = _cursor.getString(_cursorIndexOfTokenAddress);
                _item = new AlbeRioEntity(_tmpChainId,_tmpPrice,_tmpTokenAddress);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Once released, the statement must not run again, so this task must not be called
            // twice.
            statement.release();
        }
    }
}

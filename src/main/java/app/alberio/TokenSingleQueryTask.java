/*
 * Reads the first row of its query as an AlbeRioEntity, returning null when no row matches, then
 * releases the query, so each instance is good for one call.
 */
package app.alberio;

import android.database.Cursor;

import java.util.concurrent.Callable;

import app.data.entity.AlbeRioEntity;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class TokenSingleQueryTask implements Callable<AlbeRioEntity> {

    public final TokenPriceDaoImpl database;
    public final RoomSQLiteQuery statement;

    public TokenSingleQueryTask(TokenPriceDaoImpl database, RoomSQLiteQuery statement) {
        super();
        this.database = database;
        this.statement = statement;
    }

    @Override
    public final AlbeRioEntity call() {
        final Cursor _cursor = DBUtil.query(this.database.__db, statement, false);
        try {
            // A missing column makes these lookups throw before any row is read.
            final int _cursorIndexOfChainId = CursorUtil.getColumnIndexOrThrow(_cursor, "chainID");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfTokenAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenAddress");
            final AlbeRioEntity _result;
            // moveToFirst is false for an empty result, which selects the null branch; rows after
            // the first are never read.
            if (_cursor.moveToFirst()) {
                final int _tmpChainId;
                _tmpChainId = _cursor.getInt(_cursorIndexOfChainId);
                final String _tmpPrice;
                _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                final String _tmpTokenAddress;
                _tmpTokenAddress = _cursor.getString(_cursorIndexOfTokenAddress);
                _result = new AlbeRioEntity(_tmpChainId,_tmpPrice,_tmpTokenAddress);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement is released even when mapping throws, so the task must not be called a
            // second time.
            statement.release();
        }
    }
}

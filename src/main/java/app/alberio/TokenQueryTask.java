/*
 * Reads the first row of its query as an AlbeRioEntity, or null when the query has no rows. The
 * cursor is closed after each call while the query itself is kept, so the same task can be called
 * again each time the data is read.
 */
package app.alberio;

import android.database.Cursor;

import java.util.concurrent.Callable;

import app.data.entity.AlbeRioEntity;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class TokenQueryTask implements Callable<AlbeRioEntity> {

    public final TokenPriceDaoImpl database;
    public final RoomSQLiteQuery statement;

    public TokenQueryTask(TokenPriceDaoImpl database, RoomSQLiteQuery statement) {
        super();
        this.database = database;
        this.statement = statement;
    }

    @Override
    public final AlbeRioEntity call() {
        final Cursor _cursor = DBUtil.query(this.database.__db, statement, false);
        try {
            // Each lookup throws if its column is missing from the result.
            final int _cursorIndexOfChainId = CursorUtil.getColumnIndexOrThrow(_cursor, "chainID");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfTokenAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenAddress");
            final AlbeRioEntity _result;
            // Only the first row is mapped and any further rows are ignored; a query matching
            // three rows returns the entity built from the first.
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
            // Only the cursor is closed here, which keeps the statement usable for the next call.
            _cursor.close();
        }
    }

    // The query is observed repeatedly, so it is only released when this task is collected.
    @Override
    public final void finalize() {
        statement.release();
    }
}

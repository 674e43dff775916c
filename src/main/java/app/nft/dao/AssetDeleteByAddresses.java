/*
 * Deletes the NftAsset rows whose address is in a given list. It builds an IN clause with one
 * placeholder per address, binds the addresses in order from index 1, and runs the delete in a
 * transaction on the DAO's database.
 */
package app.nft.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.StringUtil;
import kotlin.Unit;

public final class AssetDeleteByAddresses implements Callable<Unit> {
    public final NftDaoImpl dao;
    public final List<String> addresses;

    public AssetDeleteByAddresses(NftDaoImpl dao, List<String> list) {
        this.dao = dao;
        this.addresses = list;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        StringBuilder _sb = new StringBuilder("DELETE FROM NftAsset WHERE address IN (");
        int _argCount = this.addresses.size();
        // For ["a","b"] the SQL becomes "DELETE FROM NftAsset WHERE address IN (?,?)", and the two
        // addresses are bound at indices 1 and 2.
        StringUtil.appendPlaceholders(_sb, _argCount);
        _sb.append(")");
        String _sql = _sb.toString();
        SupportSQLiteStatement _stmt = this.dao.database.compileStatement(_sql);
        int _argIndex = 1;
        for (String address : this.addresses) {
            _stmt.bindString(_argIndex, address);
            _argIndex++;
        }
        this.dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // If the delete throws, this line is skipped and endTransaction rolls the change back.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}

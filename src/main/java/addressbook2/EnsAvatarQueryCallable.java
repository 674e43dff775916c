package addressbook2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.contact.model.EnsAvatarEntity;

/**
 * Reads the EnsAvatarEntity rows of one address query.
 */
public final class EnsAvatarQueryCallable implements Callable<List<EnsAvatarEntity>> {
    public final EnsAvatarDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public EnsAvatarQueryCallable(EnsAvatarDaoImpl ensAvatarDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = ensAvatarDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final List<EnsAvatarEntity> call() {
        Cursor query = DBUtil.query(this.dao.getDatabase(), this.statement, false, null);
        try {
            int address = CursorUtil.getColumnIndexOrThrow(query, "address");
            int avatar = CursorUtil.getColumnIndexOrThrow(query, "avatar");
            int domainName = CursorUtil.getColumnIndexOrThrow(query, "domainName");
            int protocol = CursorUtil.getColumnIndexOrThrow(query, "protocol");
            int lastUpdate = CursorUtil.getColumnIndexOrThrow(query, "lastUpdateInSeconds");
            int id = CursorUtil.getColumnIndexOrThrow(query, "id");
            ArrayList<EnsAvatarEntity> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new EnsAvatarEntity(query.getString(address), query.isNull(avatar) ? null : query.getString(avatar), query.getString(domainName), query.getString(protocol), query.getLong(lastUpdate), query.getInt(id)));
            }
            return arrayList;
        } finally {
            query.close();
            this.statement.release();
        }
    }
}

/*
 * Runs the DAO's shared fullUpdate statement once, binding fourteen positional values inside a
 * Room transaction, and returns Unit. Ten optional values become SQL NULL when absent. The
 * statement is acquired for this call, the change is committed only if the update completes, and
 * the statement is released in every case.
 */
package fusion.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import kotlin.Unit;

public final class UpdateWalletDetailsCallable implements Callable {
    public final FusionOrderDaoImpl database;

    public final String color;

    public final Double father;

    public final String hash;

    public final String icon;

    public final String label;

    public final String note;

    public final String provider;

    public final Double balance;

    public final String id;

    public final String sourceId;

    public final String type;
    public final String network;

    public final int version;
    public final String updatedAt;

    /**
     * The mapping is not purely by position: str6 goes to type, while the parameter named type
     * goes to provider. The rest follow in order: str to id, str2 to str5 to label, note, color
     * and icon, d2 to father, d3 to balance, str7 to network, str8 to sourceId, i to version, str9
     * to updatedAt and str10 to hash.
     */
    public UpdateWalletDetailsCallable(FusionOrderDaoImpl fusionOrderDaoImpl, String str, String str2, String str3, String str4, String str5, Double d2, Double d3, String str6, String str7, String type, String str8, int i, String str9, String str10) {
        this.database = fusionOrderDaoImpl;
        this.id = str;
        this.label = str2;
        this.note = str3;
        this.color = str4;
        this.icon = str5;
        this.father = d2;
        this.balance = d3;
        this.type = str6;
        this.network = str7;
        this.provider = type;
        this.sourceId = str8;
        this.version = i;
        this.updatedAt = str9;
        this.hash = str10;
    }

    @Override
    public final Object call() {
        FusionOrderDaoImpl daoImpl = this.database;

        SharedSQLiteStatement statement = daoImpl.fullUpdate;
        RoomDatabase roomDatabase = daoImpl.database;

        SupportSQLiteStatement sLStatement = statement.acquire();
        // id, updatedAt and hash are bound without null checks, so those three must be non-null.
        sLStatement.bindString(1, this.id);
        // Positions 2 to 11 may be null, and each null binds SQL NULL; for example a null label
        // gives bindNull(2) and a null balance gives bindNull(7).
        String str = this.label;
        if (str == null) {
            sLStatement.bindNull(2);
        } else {
            sLStatement.bindString(2, str);
        }
        str = this.note;
        if (str == null) {
            sLStatement.bindNull(3);
        } else {
            sLStatement.bindString(3, str);
        }
        str = this.color;
        if (str == null) {
            sLStatement.bindNull(4);
        } else {
            sLStatement.bindString(4, str);
        }
        str = this.icon;
        if (str == null) {
            sLStatement.bindNull(5);
        } else {
            sLStatement.bindString(5, str);
        }
        Double d = this.father;
        if (d == null) {
            sLStatement.bindNull(6);
        } else {
            // The Double is unboxed for binding, which the null check just above makes possible.
            sLStatement.bindDouble(6, d);
        }
        d = this.balance;
        if (d == null) {
            sLStatement.bindNull(7);
        } else {
            sLStatement.bindDouble(7, d);
        }
        str = this.type;
        if (str == null) {
            sLStatement.bindNull(8);
        } else {
            sLStatement.bindString(8, str);
        }
        str = this.network;
        if (str == null) {
            sLStatement.bindNull(9);
        } else {
            sLStatement.bindString(9, str);
        }
        // Position 10 reads the provider field, which holds the constructor parameter named type.
        str = this.provider;
        if (str == null) {
            sLStatement.bindNull(10);
        } else {
            sLStatement.bindString(10, str);
        }
        str = this.sourceId;
        if (str == null) {
            sLStatement.bindNull(11);
        } else {
            sLStatement.bindString(11, str);
        }
        // The int version is widened to long, so its value binds unchanged.
        sLStatement.bindLong(12, (long) this.version);
        sLStatement.bindString(13, this.updatedAt);
        sLStatement.bindString(14, this.hash);
        // Parameters are bound before the transaction begins; the outer finally releases the
        // statement even if beginning the transaction throws.
        try {
            roomDatabase.beginTransaction();
            try {
                sLStatement.executeUpdateDelete();
                // Skipped when the update throws, so endTransaction rolls the change back instead
                // of committing it.
                roomDatabase.setTransactionSuccessful();

                Unit unit = Unit.INSTANCE;
                return unit;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            statement.release(sLStatement);
        }
    }
}

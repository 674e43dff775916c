package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 36 -> 37: drops the tokens that are neither on a token list (type 3) nor the user's custom ones.
 */
public final class DeleteUnlistedTokensMigration extends Migration {

    public DeleteUnlistedTokensMigration() {
        super(36, 37);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("DELETE FROM `Tokens` WHERE `type` != 3 AND NOT EXISTS (SELECT 1 FROM `CustomAssets` c WHERE c.`chainId` = `Tokens`.`chainID` AND c.`assetAddress` = `Tokens`.`address`)");
    }
}

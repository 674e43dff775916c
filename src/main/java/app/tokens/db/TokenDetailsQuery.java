/*
 * Runs a Room query and turns its first row into a TokenDetails, or returns null when the query
 * yields no row. Column indexes are looked up by name before the cursor moves, nullable columns
 * are checked with isNull before reading, the provider string is mapped to an enum, and the
 * verification names go through StringListConverter.splitList. The cursor is closed and the
 * statement released in finally, including when a column lookup or the enum mapping throws.
 */
package app.tokens.db;

import android.database.Cursor;

import io.lanrerex.android.data.tokens.api.model.TokenDetailsProvider;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

import app.util5.StringListConverter;

import chart.points.TokenDetails;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class TokenDetailsQuery extends Object implements Callable {
   public final TokenDetailsDao database;
   public final RoomSQLiteQuery statement;

   public TokenDetailsQuery(TokenDetailsDao database, RoomSQLiteQuery statement) {
      this.database = database;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      Cursor cursor = DBUtil.query(this.database.roomDatabase, this.statement, false);

      TokenDetails details;
      try {
         // getColumnIndexOrThrow fails the whole call if any named column is missing from the
         // result, before any row is read.
         int chainIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chainId");
         int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
         int symbolIndex = CursorUtil.getColumnIndexOrThrow(cursor, "symbol");
         int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
         int siteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "site");
         int fullDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fullDescription");
         int shortDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shortDescription");
         int providerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "provider");
         int providerUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "providerUrl");
         int marketCapIndex = CursorUtil.getColumnIndexOrThrow(cursor, "marketCap");
         int volumeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "volume24");
         int totalSupplyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalSupply");
         int circulatingSupplyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "circulatingSupply");
         int verificationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "verificationProviderNames");
         // Only the first row is read; any further rows are ignored.
         if (cursor.moveToFirst()) {
            // chainId and address are read without an isNull check, unlike every later column.
            int chainId = cursor.getInt(chainIdIndex);
            String address = cursor.getString(addressIndex);
            String symbol;
            // Checking isNull first lets a NULL column become null in TokenDetails instead of
            // being read through getString.
            if (cursor.isNull(symbolIndex)) {
               symbol = null;
            } else {
               symbol = cursor.getString(symbolIndex);
            }

            String name;
            if (cursor.isNull(nameIndex)) {
               name = null;
            } else {
               name = cursor.getString(nameIndex);
            }

            String type;
            if (cursor.isNull(typeIndex)) {
               type = null;
            } else {
               type = cursor.getString(typeIndex);
            }

            String site;
            if (cursor.isNull(siteIndex)) {
               site = null;
            } else {
               site = cursor.getString(siteIndex);
            }

            String fullDescription;
            if (cursor.isNull(fullDescriptionIndex)) {
               fullDescription = null;
            } else {
               fullDescription = cursor.getString(fullDescriptionIndex);
            }

            String shortDescription;
            if (cursor.isNull(shortDescriptionIndex)) {
               shortDescription = null;
            } else {
               shortDescription = cursor.getString(shortDescriptionIndex);
            }

            TokenDetailsProvider provider;
            if (cursor.isNull(providerIndex)) {
               provider = null;
            } else {
               String providerName = cursor.getString(providerIndex);
               // Mapping is exact and case-sensitive: "CoinMarketCap" and "CoinGecko" map to the
               // matching constants, and any other text, such as "coingecko", throws
               // IllegalArgumentException naming the value.
               if (!providerName.equals("CoinMarketCap")) {
                  if (!providerName.equals("CoinGecko")) {
                     StringBuilder message = new StringBuilder();
                     message.append("Can't convert value to enum, unknown value: ");
                     message.append(providerName);
                     throw new IllegalArgumentException(message.toString());
                  }

                  provider = TokenDetailsProvider.CoinGecko;
               } else {
                  provider = TokenDetailsProvider.CoinMarketCap;
               }
            }

            String providerUrl;
            if (cursor.isNull(providerUrlIndex)) {
               providerUrl = null;
            } else {
               providerUrl = cursor.getString(providerUrlIndex);
            }

            Double marketCap;
            // The four numeric columns are read with getDouble and boxed, so a NULL stays null
            // rather than becoming a number.
            if (cursor.isNull(marketCapIndex)) {
               marketCap = null;
            } else {
               marketCap = cursor.getDouble(marketCapIndex);
            }

            Double volume;
            if (cursor.isNull(volumeIndex)) {
               volume = null;
            } else {
               volume = cursor.getDouble(volumeIndex);
            }

            Double totalSupply;
            if (cursor.isNull(totalSupplyIndex)) {
               totalSupply = null;
            } else {
               totalSupply = cursor.getDouble(totalSupplyIndex);
            }

            Double circulatingSupply;
            if (cursor.isNull(circulatingSupplyIndex)) {
               circulatingSupply = null;
            } else {
               circulatingSupply = cursor.getDouble(circulatingSupplyIndex);
            }

            String verificationNames;
            if (cursor.isNull(verificationIndex)) {
               verificationNames = null;
            } else {
               verificationNames = cursor.getString(verificationIndex);
            }

            // getClass() here only fails with NullPointerException when the DAO's converter field
            // is null; the split itself is a static call that also receives null when the column
            // is NULL.
            this.database.converter.getClass();
            List verificationProviders = StringListConverter.splitList(verificationNames);
            // Arguments follow the column order above, from chainId to the verification list.
            details = new TokenDetails(chainId, address, symbol, name, type, site, fullDescription, shortDescription, provider, providerUrl, marketCap, volume, totalSupply, circulatingSupply, verificationProviders);
         } else {
            details = null;
         }
      } finally {
         // Runs even when the enum mapping throws, so the cursor is closed on bad provider data
         // too.
         cursor.close();
         this.statement.release();
      }

      return details;
   }
}
